// Stands in for ExoPlayer's DefaultDrmSessionManagerProvider.
package media.drm;

import com.google.android.exoplayer2.MediaItem;

public final class DrmSessionHelper {
    public DrmSessionManager get(MediaItem mediaItem) {
        return new DrmSessionManager();
    }
}
