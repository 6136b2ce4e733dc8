package app.content;

import app.dispatch.RendererFactoryProvider;
import app.dispatch.TaskSwitch;
import app.security.ApiClient;
import app.session.AppSession;
import app.view.MenuView;

public final class MenuPresenter {
    public static final int DEFAULT_VALUE = 0;
    public final ApiClient api;
    public MenuView view;

    public MenuPresenter(ApiClient apiClient) {
        this.api = apiClient;
    }

    /**
     * The four callbacks are, in order, the next item, the error, completion and subscription,
     * which matches the log text in each consumer.
     */
    public final void fetchMenu() {
        api.service.getMenuList("4.5.2", AppSession.getToken(), AppSession.settings.value, "", "132",
                "144", "1", "1")
                .subscribeOn(ha.a_2.b)
                .observeOn(n9.a_2.a())
                .subscribe(new MenuListConsumer(this, 0), new TaskSwitch(this, 21),
                        new RendererFactoryProvider(this, 11), new MenuListConsumer(this, 1));
    }
}
