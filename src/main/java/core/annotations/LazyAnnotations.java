package core.annotations;

import je.l_2;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Annotations that always hold the empty list; the storage manager is only called once on construction.
 */
public final class LazyAnnotations implements Annotations {
    /**
     * Set once in the constructor and final, so it never changes afterwards.
     */
    public final Iterable<Object> annotations;

    public LazyAnnotations(l_2 storageManager) {
        EmptyList empty = EmptyList.INSTANCE;
        Intrinsics.checkNotNullParameter(storageManager, "storageManager");
        this.annotations = empty;
        storageManager.a();
    }
}
