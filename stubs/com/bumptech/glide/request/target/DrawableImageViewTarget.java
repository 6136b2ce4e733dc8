// Stands in for Glide's DrawableImageViewTarget.
package com.bumptech.glide.request.target;

import android.widget.ImageView;

public class DrawableImageViewTarget {
    public final ImageView view;

    public DrawableImageViewTarget(ImageView view) {
        this.view = view;
    }
}
