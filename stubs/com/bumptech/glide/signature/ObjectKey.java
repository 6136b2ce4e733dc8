// Stands in for Glide's ObjectKey signature.
package com.bumptech.glide.signature;

public final class ObjectKey {
    public final Object key;

    public ObjectKey(Object key) {
        this.key = key;
    }
}
