/*
 * A single callback whose boolean says whether the login state changed.
 */
package app.callback;

/**
 * A page told when the login state changes.
 */
public interface LoginStateView {
    void onLoginChanged(boolean changed);
}
