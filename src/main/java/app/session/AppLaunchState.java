/*
 * Static holder of the last network error: handleError replaces it, clear empties it, and readers
 * check lastError directly.
 */
package app.session;

/**
 * The last network error seen since launch or since the last clear.
 */
public final class AppLaunchState {
    public static Throwable lastError;

    private AppLaunchState() {
    }

    public static void clear(Object reason) {
        lastError = null;
    }

    public static void handleError(Throwable th) {
        lastError = th;
    }
}
