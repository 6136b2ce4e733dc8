// Stands in for kotlin-reflect's Annotations (type only).
package kotlin.reflect.jvm.internal.impl.descriptors.annotations;

/**
 * Declares no members, unlike kotlin-reflect's Annotations, which declares isEmpty and
 * findAnnotation.
 */
public interface Annotations {
}
