package app.player;

import app.dispatch.Player;
import app.dispatch.PlayerEngine;
import app.dispatch.z0_2;

/**
 * Holds the splash video player and its position, and tells the listener when the video has ended
 * or failed.
 */
public final class PlayerController {
    public PlayerEngine player;
    public long position;
    public Listener listener;

    public interface Listener {
        void onConfigLoaded();
    }

    public final class PlaybackListener implements Player.Listener {
        @Override
        public void R(boolean playWhenReady, int playbackState) {
            // 4 is the ended state
            if (playbackState == 4) {
                listener.onConfigLoaded();
            }
        }

        @Override
        public void U(z0_2 error) {
            listener.onConfigLoaded();
        }
    }

    public void pause() {
        if (player != null) {
            position = player.X();
            player.setPlayWhenReady(false);
        }
    }

    public void release() {
        if (player != null) {
            player.q0();
            player = null;
        }
    }
}
