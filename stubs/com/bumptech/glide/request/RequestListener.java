// Stands in for Glide's RequestListener: the resource is ready, or the load failed.
package com.bumptech.glide.request;

import com.bumptech.glide.load.engine.GlideException;

/**
 * Glide's callbacks take more arguments and return a boolean.
 */
public interface RequestListener<R> {
    void onResourceReady(R resource);

    void onLoadFailed(GlideException e);
}
