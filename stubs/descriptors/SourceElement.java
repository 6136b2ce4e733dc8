// Stands in for kotlin-reflect's SourceElement (type only).
package descriptors;

public interface SourceElement {
}
