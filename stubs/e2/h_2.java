// Stands in for a Glide decode Option key.
package e2;

public final class h_2 {
    public static final h_2 b = new h_2();
}
