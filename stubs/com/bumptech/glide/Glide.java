// Stands in for Glide's entry point: request managers and the one in-memory image cache.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

public final class Glide {
    static final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    private static final Glide INSTANCE = new Glide();

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }

    public static Glide get(Context context) {
        return INSTANCE;
    }

    public void clearMemory() {
        cache.evictAll();
    }

    /** The stand-in keeps no disk cache. */
    public void clearDiskCache() {
    }
}
