// Stands in for kotlinx-serialization's KSerializer (type only).
package af;

public interface b_2<T> extends a_2<T>, i_2<T> {
}
