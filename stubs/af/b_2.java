package af;

// Stand-in for kotlinx-serialization's KSerializer (type only).
public interface b_2<T> extends a_2<T>, i_2<T> {
}
