/*
 * Holds the API service and a white-list view, which stays null until it is attached.
 */
package app.content;

import app.security.EmtgApiService;
import app.view.WhiteListView;

public final class WhiteListPresenter {
    public static final int DEFAULT_VALUE = 0;
    public final EmtgApiService api;
    public WhiteListView view;

    public WhiteListPresenter(EmtgApiService apiClient) {
        this.api = apiClient;
    }

}
