package jp.co.jalmevel.emtgapp.utils;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

/**
 * onResourceReady reports onSuccess and onLoadFailed reports onFailure to callback; this
 * constructor leaves callback null, so neither is called.
 */
public final class DrawableCallbackListener implements RequestListener<Drawable> {

    // フィールド
    public final WrapGlide.ImageLoadCallback callback;

    public DrawableCallbackListener() {
        this.callback = null;
    }

    @Override
    public final void onResourceReady(Drawable resource) {
        WrapGlide.ImageLoadCallback listener = callback;
        if (listener != null) {
            listener.onSuccess();
        }
    }

    @Override
    public final void onLoadFailed(GlideException e) {
        WrapGlide.ImageLoadCallback listener = callback;
        if (listener != null) {
            e.getMessage();
            listener.onFailure();
        }
    }
}
