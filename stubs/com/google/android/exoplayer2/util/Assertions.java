// Stands in for ExoPlayer's Assertions.
package com.google.android.exoplayer2.util;

public final class Assertions {
    /**
     * Checks every time; ExoPlayer's Assertions check only when its ASSERTIONS_ENABLED flag is
     * set.
     */
    public static void checkState(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }

    public static void checkArgument(boolean expression) {
        if (!expression) throw new IllegalArgumentException();
    }
}
