/*
 * Lets a caller ask whether the implementer currently counts as the splash screen.
 */
package app.callbacks;

public interface SplashState {
    boolean isSplashScreen();
}
