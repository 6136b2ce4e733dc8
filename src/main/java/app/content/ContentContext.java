/*
 * Holds the API service and version repository used by consumers such as PointVersionConsumer,
 * plus a navigator view that stays null until it is set.
 */
package app.content;

import app.security.EmtgApiService;
import app.security.VersionRepository;
import navigation.MainNavigator;

public final class ContentContext {
    public static final int DEFAULT_VALUE = 0;
    public final EmtgApiService api;
    public MainNavigator view;
    public final VersionRepository store;

    public ContentContext(EmtgApiService apiClient, VersionRepository repository) {
        this.api = apiClient;
        this.store = repository;
    }
}
