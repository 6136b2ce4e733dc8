// Stands in for Glide's GlideException.
package t1;

public final class r_2 extends Exception {
    public r_2(String message) {
        super(message);
    }
}
