/*
 * Declares the one callback a login opener implements to reload itself.
 */
package app.callback;

/**
 * The opener of a login page, reloaded on the first page load after the login.
 */
public interface LoginReloadable {
    void reloadAfterLogin();
}
