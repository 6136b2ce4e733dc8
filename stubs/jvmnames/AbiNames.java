// Stands in for kotlin-reflect's JvmAbi: the repeatable-container meta-annotation.
package jvmnames;

import naming.ClassId;
import naming.FqName;

public final class AbiNames {
    public static final AbiNames INSTANCE = new AbiNames();
    public static final ClassId REPEATABLE_CONTAINER =
            ClassId.topLevel(new FqName("kotlin.jvm.internal.RepeatableContainer"));
}
