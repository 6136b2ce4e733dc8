// Stands in for Glide's DiskCacheStrategy (the stand-in keeps images in memory only).
package com.bumptech.glide.load.engine;

public final class DiskCacheStrategy {
    public static final DiskCacheStrategy a = new DiskCacheStrategy();
}
