// Stands in for kotlin-reflect's Annotations (type only).
package core.annotations;

public interface Annotations {
}
