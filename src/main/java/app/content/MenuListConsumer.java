package app.content;

import java.util.List;

import app.logging.AppLogger;
import app.model.MenuItems;
import app.view.MenuView;
import q9.f_2;

/**
 * Type 0 takes the emitted menu list; any other type handles the start of the subscription.
 */
public final class MenuListConsumer implements f_2 {
    public final int type;
    public final MenuPresenter presenter;

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                MenuPresenter menuPresenter = this.presenter;
                List list = (List) obj;
                AppLogger.INSTANCE.debug("e", "fetchMenu onNext()");
                // The wrapper is built even when no view is attached to receive it.
                MenuItems menuItems = new MenuItems(list);
                MenuView menuView = menuPresenter.view;
                if (menuView != null) {
                    menuView.showMenu(menuItems, false);
                    return;
                }
                return;
            default:
                MenuPresenter menuPresenter2 = this.presenter;
                o9.b_2 disposable = (o9.b_2) obj;
                AppLogger.INSTANCE.debug("e", "fetchMenu onSubscribe()");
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
