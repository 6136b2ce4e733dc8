/*
 * Implemented by a top fragment. True means the bottom menu should show.
 */
package navigation;

/**
 * A top fragment that decides whether the bottom menu shows.
 */
public interface FragmentBackListener {
    boolean isBottomMenuVisible();
}
