/*
 * Loads a URL into an ImageView with Glide through a WrapGlide holder, showing a placeholder while
 * loading and passing the result to TopCropImageListener for TopCropImageView targets. The cache
 * signature comes from a timestamp stored once in app preferences, so every call keys its cache
 * entry the same way. The view's drawable is cleared before the request starts.
 */
package jp.co.jalmevel.emtgapp.utils;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.signature.ObjectKey;
import com.twicejapan.sp.R;

import app.security.AppPreferences;

public final class ImageLoader {
    public static void loadImage(ImageView imageView, String url, int resourceId) {
        // A resourceId of 0 picks a default placeholder by shape: square when width equals height,
        // rectangle otherwise. Before layout both sizes are 0, which counts as square.
        if (resourceId == 0) {
            if (imageView.getWidth() == imageView.getHeight()) {
                resourceId = R.drawable.empty_dummy_thumbnail_image_square;
            } else {
                resourceId = R.drawable.empty_dummy_thumbnail_image_rectangle;
            }
        }

        WrapGlide glide = new WrapGlide(imageView.getContext());
        // Stays null unless the else branch below computes a time-based signature.
        String timeSignature = null;
        glide.request = Glide.with(glide.context)
                .load(url)
                .addListener(new DrawableCallbackListener())
                .set(Option.b, Boolean.TRUE)
                .f();
        glide.request.placeholder(resourceId);

        WrapGlide.ImageTargetMarker imageTarget = new WrapGlide.ImageTargetMarker() {
            @Override
            public ImageView getImageView() {
                return imageView;
            }
        };
        glide.request.addListener(new TopCropImageListener(imageTarget));

        WrapGlide.CacheDuration cacheDuration = WrapGlide.CacheDuration.DAY_7;
        AppPreferences appPreferences = new AppPreferences(glide.context);
        // 0 means nothing is stored yet; the current time is then saved with commit, which writes
        // synchronously before the method goes on.
        Long signatureTime = appPreferences.sharedPreferences.getLong("image_cache_signature", 0L);
        if (signatureTime == 0L) {
            signatureTime = System.currentTimeMillis();
            SharedPreferences.Editor editor = appPreferences.sharedPreferences.edit();
            editor.putLong("image_cache_signature", signatureTime);
            editor.commit();
        }
        // The stored value is written only once, so later calls get the same signature. With
        // signatureTime = 1,209,600,000 and DAY_7 (604,800,000 ms), it is "1209600002".
        glide.signature = String.valueOf(signatureTime / cacheDuration.millis + signatureTime);

        glide.request.transform(new BitmapTransformation()).G = true;
        // Clears any earlier image before the placeholder and new load take over.
        imageView.setImageDrawable(null);

        // ObjectKey wraps the string so Glide treats a different signature as a different cache
        // entry for the same URL.
        if (!TextUtils.isEmpty(glide.signature)) {
            glide.request.signature(new ObjectKey(glide.signature));
        } else {
            if (WrapGlide.cacheDuration != null) {
                timeSignature = String.valueOf(System.currentTimeMillis() / WrapGlide.cacheDuration.millis);
            }
            if (!TextUtils.isEmpty(timeSignature)) {
                glide.request.signature(new ObjectKey(timeSignature));
            }
        }
        glide.request.into(new DrawableImageViewTarget(imageView), glide.request);
    }
}
