package gf;

// Stand-in for a kotlinx-serialization context type (type only).
public interface d_2 {
}
