// Stands in for ExoPlayer's ProgressiveMediaSource (data source and extractor factories are taken as given).
package media.source;

import com.google.android.exoplayer2.MediaItem;
import media.drm.DrmSessionManager;
import media.upstream.LoadErrorPolicy;

public final class ProgressiveSource extends com.google.android.exoplayer2.source.BaseMediaSource {
    public ProgressiveSource(MediaItem mediaItem, Object dataSourceFactory, Object extractorsFactory,
                             DrmSessionManager drmSessionManager, LoadErrorPolicy loadErrorPolicy, int continueLoadingCheckIntervalBytes) {
        super(mediaItem);
    }
}
