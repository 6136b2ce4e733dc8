// Stands in for kotlin-reflect's JvmAbi: the repeatable-container meta-annotation.
package kotlin.reflect.jvm.internal.impl.load.java;

import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class JvmAbi {
    public static final JvmAbi INSTANCE = new JvmAbi();
    public static final ClassId REPEATABLE_ANNOTATION_CONTAINER_META_ANNOTATION =
            ClassId.topLevel(new FqName("kotlin.jvm.internal.RepeatableContainer"));
}
