// Stands in for Glide's RequestBuilder: fetches the URL off the main thread, decodes it and sets it into the target.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * An earlier request for the same view still loads but is dropped at delivery; Glide cancels it.
 */
public final class RequestBuilder {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);
    private static final Map<ImageView, RequestBuilder> CURRENT = new WeakHashMap<>();
    private final Context context;
    private final String url;
    private final List<RequestListener> listeners = new ArrayList<>();
    private int placeholder;
    private Object signature = "";
    public boolean G;

    RequestBuilder(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public RequestBuilder addListener(RequestListener listener) {
        listeners.add(listener);
        return this;
    }

    // Decode options, animation, cropping, disk caching and transformations are not applied by the stand-in.
    public RequestBuilder set(Option option, Object value) {
        return this;
    }

    public RequestBuilder f() {
        return this;
    }

    public RequestBuilder o() {
        return this;
    }

    public RequestBuilder placeholder(int resourceId) {
        placeholder = resourceId;
        return this;
    }

    public RequestBuilder diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    public RequestBuilder transform(BitmapTransformation transformation) {
        return this;
    }

    public RequestBuilder signature(ObjectKey key) {
        signature = key.key;
        return this;
    }

    public void into(ImageView view) {
        into(new DrawableImageViewTarget(view), this);
    }

    /** Shows the placeholder at once, then the fetched image, and tells the listeners. */
    @SuppressWarnings("unchecked")
    public void into(DrawableImageViewTarget target, RequestBuilder request) {
        ImageView view = target.view;
        String key = url + "#" + signature;
        synchronized (CURRENT) {
            CURRENT.put(view, this);
        }
        // Unlike Glide's memory cache, the key leaves out transformations and options.
        Bitmap cached = url == null ? null : Glide.cache.get(key);
        if (cached != null) {
            deliver(view, cached, null);
            return;
        }
        if (placeholder != 0) view.setImageResource(placeholder);
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            Bitmap bitmap = null;
            String error;
            try {
                // A null URL fails later on the pool thread; Glide fails a null model at once.
                if (url == null) throw new IllegalArgumentException("Received null model");
                Uri uri = Uri.parse(url);
                boolean remote = "http".equals(uri.getScheme()) || "https".equals(uri.getScheme());
                try (InputStream in = remote ? new URL(url).openStream() : context.getContentResolver().openInputStream(uri)) {
                    // Decodes at full size, where Glide samples down to the target's size.
                    bitmap = BitmapFactory.decodeStream(in);
                }
                error = bitmap == null ? "Failed to decode " + url : null;
            } catch (Exception e) {
                error = "Failed to load " + url + ": " + e;
            }
            Bitmap result = bitmap;
            String message = error;
            main.post(() -> {
                if (result != null) Glide.cache.put(key, result);
                deliver(view, result, message);
            });
        });
    }

    @SuppressWarnings("unchecked")
    private void deliver(ImageView view, Bitmap bitmap, String error) {
        synchronized (CURRENT) {
            if (CURRENT.get(view) != this) return;
            CURRENT.remove(view);
        }
        if (bitmap == null) {
            for (RequestListener listener : listeners) listener.onLoadFailed(new GlideException(error));
            return;
        }
        Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        // Glide listeners can stop the drawable being set by returning true; these cannot.
        for (RequestListener listener : listeners) listener.onResourceReady(drawable);
        view.setImageDrawable(drawable);
    }
}
