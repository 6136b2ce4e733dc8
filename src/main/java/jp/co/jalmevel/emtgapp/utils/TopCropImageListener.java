package jp.co.jalmevel.emtgapp.utils;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import j2.f_2;

import jp.co.jalmevel.emtgapp.views.custom.TopCropImageView;

import t1.r_2;

public final class TopCropImageListener implements f_2 {
    // フィールド
    public final WrapGlide.ImageTargetMarker callback;

    public TopCropImageListener(WrapGlide.ImageTargetMarker imageViewWrapper) {
        this.callback = imageViewWrapper;
    }

    /**
     * Passes the resource to setScrollY only when the view is a TopCropImageView and the resource
     * is a Drawable; b does nothing.
     */
    @Override
    public final void a(Object resource) {
        WrapGlide.ImageTargetMarker imageTargetMarker = callback;
        if (imageTargetMarker != null) {
            ImageView view = imageTargetMarker.getImageView();
            if (view instanceof TopCropImageView && resource instanceof Drawable) {
                ((TopCropImageView) view).setScrollY((Drawable) resource);
            }
        }
    }

    @Override
    public final void b(r_2 e) {
    }
}
