// Stands in for kotlinx-serialization's SerialDescriptor (type only).
package bf;

public interface e_2 {
}
