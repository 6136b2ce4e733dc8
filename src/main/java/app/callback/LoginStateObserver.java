/*
 * Two callbacks for a login opener: one for the finished login, one to refresh its views.
 */
package app.callback;

/**
 * The opener of a login page, told at once when the login finishes.
 */
public interface LoginStateObserver {
    void onLoggedIn();

    void updateView();
}
