/*
 * Handles two callbacks of the menu request, chosen by type. Type 0 wraps the received list in
 * ConfigData and shows it on the presenter's view when one is attached. Any other type handles
 * subscription and turns loading on.
 */
package app.content;

import java.util.List;

import app.logging.AppLogger;
import app.model.ConfigData;
import app.view.MenuView;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class MenuListConsumer implements Consumer {
    public final int type;
    public final MenuPresenter presenter;

    @Override
    public final void accept(Object value) {
        switch (this.type) {
            case 0:
                List list = (List) value;
                AppLogger.INSTANCE.log("e", "fetchMenu onNext()");
                ConfigData menuItems = new ConfigData(list);
                MenuView menuView = presenter.view;
                if (menuView != null) {
                    menuView.showMenu(menuItems, false);
                    return;
                }
                return;
            default:
                Disposable disposable = (Disposable) value;
                AppLogger.INSTANCE.log("e", "fetchMenu onSubscribe()");
                // This branch has no null check, so a view must be attached before subscribing or
                // a NullPointerException is thrown.
                presenter.view.setLoading(true);
        }
    }

    public MenuListConsumer(MenuPresenter menuPresenter, int type) {
        this.type = type;
        this.presenter = menuPresenter;
    }
}
