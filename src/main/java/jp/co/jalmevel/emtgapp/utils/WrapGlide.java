/*
 * Holder for one image load: the Context used to start Glide, the request being built and a cache
 * signature string, all filled in by ImageLoader. It also defines the cache durations, the load
 * callback and view marker interfaces, and a Glide library module.
 */
package jp.co.jalmevel.emtgapp.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.module.LibraryGlideModule;

import java.util.concurrent.TimeUnit;

public final class WrapGlide {
    // フィールド
    public final Context context;
    public RequestBuilder request;
    /**
     * Static, so one value is shared by every instance; ImageLoader reads it only when an
     * instance's signature is empty.
     */
    public static CacheDuration cacheDuration;
    public String signature;

    public WrapGlide(Context context) {
        this.context = context;
    }

    /**
     * キャッシュする期間を指定
     */
    public enum CacheDuration {
        /**
         * NONE is 1 ms, so dividing a time by it leaves the time unchanged.
         */
        NONE(1),
        SEC_10(TimeUnit.SECONDS.toMillis(10)),
        MIN_1(TimeUnit.MINUTES.toMillis(1)),
        MIN_5(TimeUnit.MINUTES.toMillis(5)),
        MIN_10(TimeUnit.MINUTES.toMillis(10)),
        MIN_30(TimeUnit.MINUTES.toMillis(30)),
        HOUR_1(TimeUnit.HOURS.toMillis(1)),
        HOUR_6(TimeUnit.HOURS.toMillis(6)),
        HOUR_12(TimeUnit.HOURS.toMillis(12)),
        HOUR_24(TimeUnit.HOURS.toMillis(24)),
        DAY_7(TimeUnit.DAYS.toMillis(7));
        public final long millis;

        CacheDuration(long millis) {
            this.millis = millis;
        }
    }

    /**
     * ImageViewにおける画像読込完了時のコールバック
     */
    public interface ImageLoadCallback {
        void onFailure();

        void onSuccess();
    }

    public interface ImageTargetMarker {
        ImageView getImageView();
    }

    public static class OkHttp3GlideModule extends LibraryGlideModule {
    }
}
