/*
 * Two signals with no arguments, readiness and a close request, each in its own method.
 */
package navigation;

/**
 * A page that reports when it is ready and when it asks to be closed.
 */
public interface PageHost {
    void onCloseRequested();

    void onReady();
}
