package app.content;

import app.security.EmtgApiService;
import app.view.MenuPageView;

/**
 * Carries only a view, which stays null until it is assigned.
 */
public final class MenuViewHolder {
    public static final int DEFAULT_VALUE = 0;
    public MenuPageView view;

    // the client is accepted but not kept
    public MenuViewHolder(EmtgApiService apiClient) {
    }

}
