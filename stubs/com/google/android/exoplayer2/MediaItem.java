// Stands in for ExoPlayer's MediaItem and its LocalConfiguration.
package com.google.android.exoplayer2;

import android.net.Uri;

import com.google.android.exoplayer2.offline.StreamKey;

import java.util.Collections;
import java.util.List;

/**
 * Only localConfiguration is kept; ExoPlayer's MediaItem also carries a media id and media
 * metadata.
 */
public final class MediaItem {
    public final LocalConfiguration localConfiguration;

    private MediaItem(Uri uri) {
        localConfiguration = new LocalConfiguration(uri);
    }

    public static MediaItem fromUri(Uri uri) {
        return new MediaItem(uri);
    }

    public static final class LocalConfiguration {
        public final Uri uri;
        public final List<StreamKey> streamKeys = Collections.emptyList();
        public final Object tag = null;

        LocalConfiguration(Uri uri) {
            this.uri = uri;
        }
    }
}
