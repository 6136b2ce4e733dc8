// Stands in for ExoPlayer's StyledPlayerView: a frame that holds the player, controller and resize settings (it draws no video).
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.dispatch.Player;

public class StyledPlayerView extends FrameLayout {
    private Player player;
    private boolean useController = true;
    private int resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT;

    public StyledPlayerView(Context context) {
        super(context);
    }

    public StyledPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
    }

    /** hideController: the stand-in shows no controller. */
    public void d() {
    }

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }
}
