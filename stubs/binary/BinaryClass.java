// Stands in for kotlin-reflect's KotlinJvmBinaryClass visitor types.
package binary;

import descriptors.SourceElement;

import naming.ClassId;

public interface BinaryClass {
    interface AnnotationVisitor {
        ArgumentVisitor handleRequest(ClassId classId, SourceElement source);

        void onDone();
    }

    interface ArgumentVisitor {
    }
}
