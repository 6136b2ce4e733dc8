// Stands in for ExoPlayer's PlaybackInfo (the player state an event carries).
package app.dispatch;

public final class PlaybackInfo {
    public int state;
}
