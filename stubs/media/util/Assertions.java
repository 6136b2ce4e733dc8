// Stands in for ExoPlayer's Assertions (b = checkArgument).
package media.util;

public final class Assertions {
    public static void checkState(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }

    public static void b(boolean expression) {
        if (!expression) throw new IllegalArgumentException();
    }
}
