package core.annotations;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

/**
 * Annotations that always hold the empty list; the storage manager is only called once on construction.
 */
public final class LazyAnnotations implements Annotations {
    /**
     * Set once in the constructor and final, so it never changes afterwards.
     */
    public final Iterable<Object> annotations;

    public LazyAnnotations(StorageManager storageManager) {
        EmptyList empty = EmptyList.INSTANCE;
        Intrinsics.checkNotNullParameter(storageManager, "storageManager");
        this.annotations = empty;
        storageManager.a();
    }
}
