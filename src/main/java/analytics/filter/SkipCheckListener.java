/*
 * An annotation visitor that sets a caller-supplied shared flag when it meets the
 * repeatable-annotation container meta-annotation. Because it returns null for every annotation,
 * no annotation arguments are ever visited.
 */
package analytics.filter;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.load.java.JvmAbi;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

public final class SkipCheckListener implements KotlinJvmBinaryClass.AnnotationVisitor {

	/**
	 * This flag is shared with the creator, which reads element after the visit; this class only
	 * ever sets it to true and never resets it.
	 */
	public final BooleanRef pendingFlag;

	public SkipCheckListener(BooleanRef flag) {
		this.pendingFlag = flag;
	}

	@Override
	public KotlinJvmBinaryClass.AnnotationArgumentVisitor visitAnnotation(ClassId typeValue, SourceElement sections) {
		JvmAbi an = JvmAbi.INSTANCE;
		// Any other annotation leaves the flag as it was.
		if (!Intrinsics.areEqual(typeValue, JvmAbi.REPEATABLE_ANNOTATION_CONTAINER_META_ANNOTATION)) {
			return null;
		}

		pendingFlag.element = true;
		return null;
	}

	@Override
	public void visitEnd() {
	}
}
