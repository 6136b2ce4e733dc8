package navigation;

/**
 * Told when the fragment is visible again.
 */
public interface FragmentCallback2 {
    void onBecomeVisible(boolean shouldReset);
}
