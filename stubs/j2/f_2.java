// Stands in for Glide's RequestListener: a = resource ready, b = load failed.
package j2;

public interface f_2<R> {
    void a(R resource);

    void b(t1.r_2 e);
}
