package af;

// Stand-in for kotlinx-serialization's DeserializationStrategy (type only).
public interface a_2<T> {
}
