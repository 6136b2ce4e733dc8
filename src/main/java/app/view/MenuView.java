/*
 * View contract for the config result, with the loading state from LoadingView.
 */
package app.view;

import app.model.ConfigData;

/**
 * Receives the app config; fallback is true when it is the built-in default.
 */
public interface MenuView extends LoadingView {
    void showMenu(ConfigData config, boolean fallback);
}
