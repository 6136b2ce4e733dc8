/*
 * Glide request listener that hands a loaded drawable to a TopCropImageView, reaching the view
 * through an ImageTargetMarker that is asked for it only when a result arrives.
 */
package jp.co.jalmevel.emtgapp.utils;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

import jp.co.jalmevel.emtgapp.views.custom.TopCropImageView;

public final class TopCropImageListener implements RequestListener {
    // フィールド
    public final WrapGlide.ImageTargetMarker callback;

    /**
     * The marker may be null; onResourceReady then does nothing.
     */
    public TopCropImageListener(WrapGlide.ImageTargetMarker imageViewWrapper) {
        this.callback = imageViewWrapper;
    }

    /**
     * Passes the resource to setTopCroppedDrawable only when the view is a TopCropImageView and the
     * resource is a Drawable; onLoadFailed does nothing.
     */
    @Override
    public final void onResourceReady(Object resource) {
        WrapGlide.ImageTargetMarker imageTargetMarker = callback;
        if (imageTargetMarker != null) {
            // Called on each result, so the marker decides which view receives it.
            ImageView view = imageTargetMarker.getImageView();
            if (view instanceof TopCropImageView && resource instanceof Drawable) {
                ((TopCropImageView) view).setTopCroppedDrawable((Drawable) resource);
            }
        }
    }

    @Override
    public final void onLoadFailed(GlideException e) {
    }
}
