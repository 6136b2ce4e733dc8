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

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class RequestBuilder {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);
    private static final Map<ImageView, RequestBuilder> CURRENT = new WeakHashMap<>();
    private final Context context;
    private final String url;
    private final List<j2.f_2> listeners = new ArrayList<>();
    private int placeholder;
    private Object signature = "";
    public boolean G;

    RequestBuilder(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public RequestBuilder A(j2.f_2 listener) {
        listeners.add(listener);
        return this;
    }

    // Decode options, animation, cropping, disk caching and transformations are not applied by the stand-in.
    public RequestBuilder m(e2.h_2 option, Object value) {
        return this;
    }

    public RequestBuilder f() {
        return this;
    }

    public RequestBuilder o() {
        return this;
    }

    public RequestBuilder j(int resourceId) {
        placeholder = resourceId;
        return this;
    }

    public RequestBuilder e(t1.l_2 strategy) {
        return this;
    }

    public RequestBuilder q(a2.p_2 transformation) {
        return this;
    }

    public RequestBuilder n(m2.b_2 key) {
        signature = key.key;
        return this;
    }

    public void into(ImageView view) {
        y(new k2.d_2(view), this);
    }

    /** Shows the placeholder at once, then the fetched image, and tells the listeners. */
    @SuppressWarnings("unchecked")
    public void y(k2.d_2 target, RequestBuilder request) {
        ImageView view = target.view;
        String key = url + "#" + signature;
        synchronized (CURRENT) {
            CURRENT.put(view, this);
        }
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
                if (url == null) throw new IllegalArgumentException("Received null model");
                Uri uri = Uri.parse(url);
                boolean remote = "http".equals(uri.getScheme()) || "https".equals(uri.getScheme());
                try (InputStream in = remote ? new URL(url).openStream() : context.getContentResolver().openInputStream(uri)) {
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
            for (j2.f_2 listener : listeners) listener.b(new t1.r_2(error));
            return;
        }
        Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        for (j2.f_2 listener : listeners) listener.a(drawable);
        view.setImageDrawable(drawable);
    }
}
