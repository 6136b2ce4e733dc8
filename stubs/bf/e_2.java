package bf;

// Stand-in for kotlinx-serialization's SerialDescriptor (type only).
public interface e_2 {
}
