/*
 * The single callback carries a shouldReset flag chosen by the caller.
 */
package navigation;

/**
 * Told when the fragment is visible again.
 */
public interface VisibilityCallback {
    void onBecomeVisible(boolean shouldReset);
}
