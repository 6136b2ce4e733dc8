package af;

// Stand-in for kotlinx-serialization's SerializationStrategy (type only).
public interface i_2<T> {
}
