// Stands in for ExoPlayer's DrmSessionManager (no DRM: the stand-in player plays clear media only).
package media.drm;

public final class DrmSessionManager {
}
