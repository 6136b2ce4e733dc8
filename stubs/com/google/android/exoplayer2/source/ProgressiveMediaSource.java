// Stands in for ExoPlayer's ProgressiveMediaSource (data source and extractor factories are taken as given).
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

public final class ProgressiveMediaSource extends BaseMediaSource {
    public ProgressiveMediaSource(MediaItem mediaItem, Object dataSourceFactory, Object extractorsFactory,
                                  DrmSessionManager drmSessionManager, DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy, int continueLoadingCheckIntervalBytes) {
        // Ignores all but the item; ExoPlayer loads through them.
        super(mediaItem);
    }
}
