// Stands in for a stream type of the serialization internals (type only).
package ne;

public interface i_2 {
}
