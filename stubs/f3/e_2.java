// Stands in for ExoPlayer's BasePlayer.
package f3;

public abstract class e_2 {
    public abstract void seekTo(long positionMs);
}
