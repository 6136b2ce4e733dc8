package jp.co.jalmevel.emtgapp.utils;

import android.graphics.drawable.Drawable;

import j2.f_2;

import t1.r_2;

/**
 * a reports onSuccess and b reports onFailure to callback; this constructor leaves callback null,
 * so neither is called.
 */
public final class DrawableCallbackListener implements f_2<Drawable> {

    // フィールド
    public final WrapGlide.ImageLoadCallback callback;

    public DrawableCallbackListener() {
        this.callback = null;
    }

    @Override
    public final void a(Drawable resource) {
        WrapGlide.ImageLoadCallback listener = callback;
        if (listener != null) {
            listener.onSuccess();
        }
    }

    @Override
    public final void b(r_2 e) {
        WrapGlide.ImageLoadCallback listener2 = callback;
        if (listener2 != null) {
            e.getMessage();
            listener2.onFailure();
        }
    }
}
