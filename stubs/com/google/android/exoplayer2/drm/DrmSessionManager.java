// Stands in for ExoPlayer's DrmSessionManager (no DRM: the stand-in player plays clear media only).
package com.google.android.exoplayer2.drm;

public final class DrmSessionManager {
}
