// Stands in for ExoPlayer's MediaItem (localConfiguration: d = stream keys, g = tag).
package app.dispatch;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

public final class MediaItemRequest {
    public final LocalConfiguration localConfiguration;

    private MediaItemRequest(Uri uri) {
        localConfiguration = new LocalConfiguration(uri);
    }

    public static MediaItemRequest fromUri(Uri uri) {
        return new MediaItemRequest(uri);
    }

    public static final class LocalConfiguration {
        public final Uri uri;
        public final List<f4.c_2> d = Collections.emptyList();
        public final Object g = null;

        LocalConfiguration(Uri uri) {
            this.uri = uri;
        }
    }
}
