package app.content;

import java.util.List;

import app.logging.AppLogger;
import app.model.ConfigData;
import app.view.MenuView;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Type 0 takes the emitted menu list; any other type handles the start of the subscription.
 */
public final class MenuListConsumer implements Consumer {
    public final int type;
    public final MenuPresenter presenter;

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                MenuPresenter menuPresenter = this.presenter;
                List list = (List) obj;
                AppLogger.INSTANCE.log("e", "fetchMenu onNext()");
                // The wrapper is built even when no view is attached to receive it.
                ConfigData menuItems = new ConfigData(list);
                MenuView menuView = menuPresenter.view;
                if (menuView != null) {
                    menuView.showMenu(menuItems, false);
                    return;
                }
                return;
            default:
                MenuPresenter menuPresenter2 = this.presenter;
                Disposable disposable = (Disposable) obj;
                AppLogger.INSTANCE.log("e", "fetchMenu onSubscribe()");
                // This branch requires the view to be set before subscribing. A null view throws
                // here, unlike in the list branch.
                menuPresenter2.view.setLoading(true);
        }
    }

    public MenuListConsumer(MenuPresenter menuPresenter, int type) {
        this.type = type;
        this.presenter = menuPresenter;
    }
}
