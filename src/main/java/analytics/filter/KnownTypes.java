/*
 * Builds, once at class load, a static insertion-ordered set of top-level class ids from six
 * annotation names in JvmAnnotationNames, and exposes it to callers through typeSet.
 */
package analytics.filter;

import kotlin.collections.CollectionsKt;

import java.util.Iterator;
import java.util.LinkedHashSet;

import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class KnownTypes {

	public static final KnownTypes INSTANCE = new KnownTypes();

	private KnownTypes() {
	}

	public static final LinkedHashSet typeSet;

	static {
		Object o = CollectionsKt.listOf(new FqName[]{JvmAnnotationNames.METADATA_FQ_NAME, JvmAnnotationNames.JETBRAINS_NOT_NULL_ANNOTATION,
				JvmAnnotationNames.JETBRAINS_NULLABLE_ANNOTATION, JvmAnnotationNames.TARGET_ANNOTATION,
				JvmAnnotationNames.RETENTION_ANNOTATION, JvmAnnotationNames.DOCUMENTED_ANNOTATION});

		LinkedHashSet linkedHashSet = new LinkedHashSet<Object>();
		Iterator iterator = ((Iterable) o).iterator();
		while (iterator.hasNext()) {
			FqName it = (FqName) iterator.next();
			// ClassId.topLevel wraps each name as a top-level class id, and the LinkedHashSet
			// keeps the list order and drops any duplicate.
			linkedHashSet.add(ClassId.topLevel(it));
		}

		typeSet = linkedHashSet;

		ClassId.topLevel(JvmAnnotationNames.REPEATABLE_ANNOTATION);
	}
}
