// Stands in for ExoPlayer's BasePlayer.
package com.google.android.exoplayer2;

public abstract class BasePlayer {
    public abstract void seekTo(long positionMs);
}
