// Stands in for ExoPlayer's Clock.DEFAULT.
package util;

public final class Clocks {
    public static final Clocks DEFAULT = new Clocks();

    public long elapsedRealtime() {
        return android.os.SystemClock.elapsedRealtime();
    }
}
