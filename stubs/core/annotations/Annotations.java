package core.annotations;

// Stand-in for kotlin-reflect's Annotations (type only).
public interface Annotations {
}
