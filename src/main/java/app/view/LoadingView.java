/*
 * Lets a view show or hide its loading state; MenuView and NewsView extend it.
 */
package app.view;

public interface LoadingView {
    void setLoading(boolean loading);
}
