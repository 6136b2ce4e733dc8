// Stands in for a kotlinx-serialization context type (type only).
package gf;

public interface d_2 {
}
