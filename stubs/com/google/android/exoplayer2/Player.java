// Stands in for ExoPlayer's Player interface and its Listener.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.video.VideoSize;

/**
 * ExoPlayer's Player also declares control methods such as play and prepare; here there are none.
 */
public interface Player {
    interface Listener {
        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        default void onPlayerError(PlaybackException error) {
        }

        default void onPlaybackStateChanged(int playbackState) {
        }

        default void onMetadata(Metadata metadata) {
        }

        default void onVideoSizeChanged(VideoSize videoSize) {
        }
    }
}
