/*
 * Single-method callback whose only input is the requested page number.
 */
package app.list;

/**
 * Asked by a list adapter for the page with the given number.
 */
public interface PageListener {
    void onPageRequested(int page);
}
