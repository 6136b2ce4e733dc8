package core.annotations;

import fc.h_2;

import je.l_2;

import ub.t_2;

/**
 * Annotations that always hold the empty list; the storage manager is only called once on construction.
 */
public final class LazyAnnotations implements Annotations {
    /**
     * Set once in the constructor and final, so it never changes afterwards.
     */
    public final Iterable<Object> annotations;

    public LazyAnnotations(l_2 storageManager) {
        t_2 empty = t_2.a;
        h_2.f(storageManager, "storageManager");
        this.annotations = empty;
        storageManager.a();
    }
}
