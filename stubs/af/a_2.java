// Stands in for kotlinx-serialization's DeserializationStrategy (type only).
package af;

public interface a_2<T> {
}
