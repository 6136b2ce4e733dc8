// Stands in for ExoPlayer's HlsPlaylistTracker and its Factory (the one HlsMediaSource's factory holds).
package com.google.android.exoplayer2.source.hls.playlist;

public interface HlsPlaylistTracker {
    final class Factory {
    }
}
