// Stands in for ExoPlayer's DefaultDrmSessionManagerProvider.
package media.drm;

import app.dispatch.MediaItemRequest;

public final class DrmSessionHelper {
    public DrmSessionManager get(MediaItemRequest mediaItem) {
        return new DrmSessionManager();
    }
}
