// Stands in for kotlin-reflect's JvmAnnotationNames: the annotation names read.
package jvmnames;

import naming.FqName;

public final class AnnotationNames {
    public static final FqName METADATA = new FqName("kotlin.Metadata");
    public static final FqName NOT_NULL = new FqName("org.jetbrains.annotations.NotNull");
    public static final FqName NULLABLE = new FqName("org.jetbrains.annotations.Nullable");
    public static final FqName TARGET = new FqName("java.lang.annotation.Target");
    public static final FqName RETENTION = new FqName("java.lang.annotation.Retention");
    public static final FqName DOCUMENTED = new FqName("java.lang.annotation.Documented");
    public static final FqName REPEATABLE = new FqName("java.lang.annotation.Repeatable");
}
