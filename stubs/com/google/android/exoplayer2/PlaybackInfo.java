// Stands in for ExoPlayer's PlaybackInfo (the player state an event carries).
package com.google.android.exoplayer2;

public final class PlaybackInfo {
    public int playbackState;
}
