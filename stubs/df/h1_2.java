// Stands in for a kotlinx-serialization internal object serializer: its instance and descriptor.
package df;

public final class h1_2 implements af.a_2<Object> {
    public static final h1_2 a = new h1_2();
    public static final bf.e_2 b = new bf.e_2() {
    };
}
