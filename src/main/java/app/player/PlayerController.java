/*
 * Wraps the splash video player. pause saves the position and stops playback, release frees the
 * player, and PlaybackListener routes both the ended state and any playback error to the one
 * Listener callback.
 */
package app.player;

import com.google.android.exoplayer2.ExoPlayerImpl;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

/**
 * Holds the splash video player and its position, and tells the listener when the video has ended
 * or failed.
 */
public final class PlayerController {
    public ExoPlayerImpl player;
    public long position;
    public Listener listener;

    public interface Listener {
        void onPlaybackEnded();
    }

    public final class PlaybackListener implements Player.Listener {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // 4 is the ended state
            if (playbackState == 4) {
                // listener must be set before the player reports states, or this call throws.
                listener.onPlaybackEnded();
            }
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            // A playback error reaches the listener exactly as a finished video does.
            listener.onPlaybackEnded();
        }
    }

    public void pause() {
        if (player != null) {
            // The position is read before playback stops, so it holds the point where the video
            // paused.
            position = player.getCurrentPosition();
            player.setPlayWhenReady(false);
        }
    }

    public void release() {
        if (player != null) {
            player.release();
            // Nulling the field makes later pause and release calls do nothing.
            player = null;
        }
    }
}
