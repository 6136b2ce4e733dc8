// Stands in for ExoPlayer's Clock.DEFAULT.
package com.google.android.exoplayer2.util;

public final class Clock {
    public static final Clock DEFAULT = new Clock();

    public long elapsedRealtime() {
        return android.os.SystemClock.elapsedRealtime();
    }
}
