// Stands in for ExoPlayer's UnsupportedDrmException.
package com.google.android.exoplayer2.drm;

public final class UnsupportedDrmException extends Exception {
    public UnsupportedDrmException(Exception cause) {
        super(cause);
    }
}
