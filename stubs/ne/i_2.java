package ne;

// Stand-in for a stream type of the serialization internals (type only).
public interface i_2 {
}
