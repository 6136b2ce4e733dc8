// Stands in for ExoPlayer's Player interface and its Listener (R = onPlayerStateChanged, U = onPlayerError).
package app.dispatch;

import metadata.Metadata;
import video.VideoSize;

public interface Player {
    interface Listener {
        default void R(boolean playWhenReady, int playbackState) {
        }

        default void U(z0_2 error) {
        }

        default void onStateChanged(int playbackState) {
        }

        default void onMetadata(Metadata metadata) {
        }

        default void onVideoSizeChanged(VideoSize videoSize) {
        }
    }
}
