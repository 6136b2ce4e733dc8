// Stands in for kotlinx-serialization's SerializationStrategy (type only).
package af;

public interface i_2<T> {
}
