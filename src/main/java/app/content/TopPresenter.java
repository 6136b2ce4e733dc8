/*
 * Holds the API service and the TopView that TopListConsumer reads and casts to a HomeFragment on
 * each callback.
 */
package app.content;

import app.security.EmtgApiService;
import app.view.TopView;

public final class TopPresenter {
    public static final int DEFAULT_VALUE = 0;
    public final EmtgApiService api;
    public TopView view;

    public TopPresenter(EmtgApiService apiClient) {
        this.api = apiClient;
    }

}
