// Stands in for kotlin-reflect's KotlinJvmBinaryClass visitor types.
package kotlin.reflect.jvm.internal.impl.load.kotlin;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

public interface KotlinJvmBinaryClass {
    interface AnnotationVisitor {
        AnnotationArgumentVisitor visitAnnotation(ClassId classId, SourceElement source);

        void visitEnd();
    }

    /**
     * Empty here, unlike kotlin-reflect's visitor, which declares visit, visitEnum and visitEnd.
     */
    interface AnnotationArgumentVisitor {
    }
}
