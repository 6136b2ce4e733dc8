package analytics.filter;

import binary.BinaryClass;

import descriptors.SourceElement;

import jvmnames.AbiNames;

import naming.ClassId;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;

public final class SkipCheckListener implements BinaryClass.AnnotationVisitor {

	public final BooleanRef pendingFlag;

	public SkipCheckListener(BooleanRef flag) {
		this.pendingFlag = flag;
	}

	/**
	 * Only sets the shared flag for a repeatable-container annotation; always returns null, so no
	 * arguments are visited.
	 */
	@Override
	public BinaryClass.ArgumentVisitor handleRequest(ClassId typeValue, SourceElement sections) {
		AbiNames an = AbiNames.INSTANCE;
		if (!Intrinsics.areEqual(typeValue, AbiNames.REPEATABLE_CONTAINER)) {
			return null;
		}

		pendingFlag.element = true;
		return null;
	}

	@Override
	public void onDone() {
	}
}
