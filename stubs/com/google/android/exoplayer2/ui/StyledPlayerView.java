// Stands in for ExoPlayer's StyledPlayerView: an empty frame (it draws no video and shows no controller).
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

public class StyledPlayerView extends FrameLayout {

    public StyledPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores the player, unlike ExoPlayer's view, which attaches it and renders its video.
     */
    public void setPlayer(Player player) {
    }

    public void setUseController(boolean useController) {
    }

    /** The stand-in shows no controller. */
    public void hideController() {
    }

    public void setResizeMode(int resizeMode) {
    }
}
