/*
 * Requests the menu list with the current session token and user id, running the call on the io
 * scheduler and handling its results on the main thread. The handlers read the view field, and it
 * must be set before fetchMenu because the subscription handler turns loading on without a null
 * check.
 */
package app.content;

import app.dispatch.RendererFactoryProvider;
import app.dispatch.TaskSwitch;
import app.security.EmtgApiService;
import app.session.AppSession;
import app.view.MenuView;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class MenuPresenter {
    public static final int DEFAULT_VALUE = 0;
    public final EmtgApiService api;
    public MenuView view;

    public MenuPresenter(EmtgApiService apiClient) {
        this.api = apiClient;
    }

    public final void fetchMenu() {
        // Handlers follow RxJava's onNext, onError, onComplete, onSubscribe order:
        // MenuListConsumer type 0 shows the list, TaskSwitch gets errors, RendererFactoryProvider
        // gets completion, and MenuListConsumer type 1 gets the subscription.
        api.service.getMenuList("4.5.2", AppSession.getToken(), AppSession.INSTANCE.uid, "", "132",
                "144", "1", "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MenuListConsumer(this, 0), new TaskSwitch(this, 21),
                        new RendererFactoryProvider(this, 11), new MenuListConsumer(this, 1));
    }
}
