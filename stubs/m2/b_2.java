// Stands in for Glide's ObjectKey signature.
package m2;

public final class b_2 {
    public final Object key;

    public b_2(Object key) {
        this.key = key;
    }
}
