// Stands in for ExoPlayer's DefaultDrmSessionManagerProvider.
package com.google.android.exoplayer2.drm;

import com.google.android.exoplayer2.MediaItem;

public final class DefaultDrmSessionManagerProvider {
    /**
     * Ignores mediaItem and builds a new manager each call, unlike ExoPlayer's, which goes by the
     * item's DRM configuration.
     */
    public DrmSessionManager get(MediaItem mediaItem) {
        return new DrmSessionManager();
    }
}
