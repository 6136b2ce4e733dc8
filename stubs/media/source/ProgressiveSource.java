// Stands in for ExoPlayer's ProgressiveMediaSource (data source and extractor factories are taken as given).
package media.source;

import app.dispatch.MediaItemRequest;
import media.drm.DrmSessionManager;
import media.upstream.LoadErrorPolicy;

public final class ProgressiveSource extends g4.a_2 {
    public ProgressiveSource(MediaItemRequest mediaItem, Object dataSourceFactory, Object extractorsFactory,
                             DrmSessionManager drmSessionManager, LoadErrorPolicy loadErrorPolicy, int continueLoadingCheckIntervalBytes) {
        super(mediaItem);
    }
}
