/*
 * Handles the menu request for a MenuViewHolder, chosen by type. Type 0 wraps the received list in
 * MenuEntries and passes it to the attached view, and any other type handles subscription. The
 * view is read from the holder on each call, so it can be attached or removed between calls.
 */
package app.content;

import java.util.List;
import java.util.Objects;

import app.logging.AppLogger;
import app.menu.MenuFragment;
import app.model.MenuEntries;
import app.view.MenuPageView;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class MenuStateConsumer implements Consumer {
    public final int type;
    public final MenuViewHolder holder;

    @Override
    public final void accept(Object value) {
        switch (this.type) {
            case 0:
                List list = (List) value;
                AppLogger.INSTANCE.log("q", "fetchMenu onNext()");
                MenuEntries menuEntries = new MenuEntries(list);
                MenuPageView menuPageView = holder.view;
                if (menuPageView != null) {
                    ((MenuFragment) menuPageView).applyMenuData(menuEntries, false);
                    return;
                }
                return;
            default:
                Disposable disposable = (Disposable) value;
                AppLogger.INSTANCE.log("q", "fetchMenu onSubscribe()");
                // This only checks that a view is attached and throws NullPointerException if none
                // is; nothing is shown at subscription time.
                Objects.requireNonNull(holder.view);
        }
    }

    public MenuStateConsumer(MenuViewHolder menuViewHolder, int type) {
        this.type = type;
        this.holder = menuViewHolder;
    }

}
