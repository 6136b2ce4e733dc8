package descriptors;

// Stand-in for kotlin-reflect's SourceElement (type only).
public interface SourceElement {
}
