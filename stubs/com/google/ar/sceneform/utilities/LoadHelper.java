// Stands in for Sceneform's LoadHelper: opens a model source (asset path, file, web or content uri).
package com.google.ar.sceneform.utilities;

import android.content.Context;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.concurrent.Callable;

public final class LoadHelper {
    public static Callable<InputStream> fromUri(Context context, Uri uri, Map<String, String> requestProperties) {
        return () -> {
            String scheme = uri.getScheme();
            if (scheme == null) return context.getAssets().open(uri.getPath());
            if (scheme.equals("file")) return new FileInputStream(uri.getPath());
            if (scheme.startsWith("http")) {
                URLConnection connection = new URL(uri.toString()).openConnection();
                if (requestProperties != null) for (Map.Entry<String, String> e : requestProperties.entrySet()) connection.setRequestProperty(e.getKey(), e.getValue());
                return connection.getInputStream();
            }
            return context.getContentResolver().openInputStream(uri);
        };
    }
}
