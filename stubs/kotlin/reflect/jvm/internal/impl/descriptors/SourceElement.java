// Stands in for kotlin-reflect's SourceElement (type only).
package kotlin.reflect.jvm.internal.impl.descriptors;

/**
 * Declares no members, unlike kotlin-reflect's SourceElement, which declares getContainingFile.
 */
public interface SourceElement {
}
