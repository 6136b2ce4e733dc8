// Stands in for ARCore's AugmentedImageDatabase: keeps the images added to it.
package com.google.ar.core;

import android.graphics.Bitmap;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AugmentedImageDatabase {
    /** The images in the order added; a run marks them tracked. */
    public final List<AugmentedImage> images = new CopyOnWriteArrayList<>();

    public AugmentedImageDatabase(Session session) {
    }

    /** Returns the image's index. */
    public synchronized int addImage(String name, Bitmap bitmap, float widthInMeters) {
        // Only a missing or zero-width bitmap is refused here, unlike ARCore, which also rejects
        // images with too few features.
        if (bitmap == null || bitmap.getWidth() == 0) throw new IllegalArgumentException("Image has no pixels");
        images.add(new AugmentedImage(name, widthInMeters));
        return images.size() - 1;
    }
}
