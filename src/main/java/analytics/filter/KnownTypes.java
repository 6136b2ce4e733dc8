package analytics.filter;

import kotlin.collections.CollectionsKt;

import java.util.Iterator;
import java.util.LinkedHashSet;

import jvmnames.AnnotationNames;

import naming.ClassId;
import naming.FqName;

public final class KnownTypes {

	public static final KnownTypes INSTANCE = new KnownTypes();

	private KnownTypes() {
	}

	public static final LinkedHashSet typeSet;

	static {
		// Each annotation name becomes a top-level class id; LinkedHashSet keeps this order and
		// drops duplicates.
		Object o = CollectionsKt.listOf(new FqName[]{AnnotationNames.METADATA, AnnotationNames.NOT_NULL,
				AnnotationNames.NULLABLE, AnnotationNames.TARGET, AnnotationNames.RETENTION, AnnotationNames.DOCUMENTED});

		LinkedHashSet linkedHashSet = new LinkedHashSet<Object>();
		Iterator iterator = ((Iterable) o).iterator();
		while (iterator.hasNext()) {
			FqName it = (FqName) iterator.next();
			linkedHashSet.add(ClassId.topLevel(it));
		}

		typeSet = linkedHashSet;

		ClassId.topLevel(AnnotationNames.REPEATABLE);
	}
}
