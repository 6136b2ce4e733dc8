/*
 * View contract for one list page, with the loading state inherited from LoadingView.
 */
package app.view;

import app.model.MenuEntry;

/**
 * Shows one page of a news or schedule list, an empty page or a failed load.
 */
public interface NewsView extends LoadingView {
    void showNews(MenuEntry entry);

    void showEmpty();

    void showError();
}
