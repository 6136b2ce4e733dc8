/*
 * One class serves four callback interfaces, and each method reads the captured payload in its own
 * way; only onNavigationItemSelected uses kind. So an instance must be handed only to the
 * interface that matches its kind.
 */
package app.dispatch;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.common.base.Supplier;

import app.content.MenuPresenter;
import app.logging.AppLogger;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Shared callback; kind selects the behaviour for the captured payload: 0 supplies the payload
 * itself (the splash player's renderers factory), 10 the bottom navigation of a redirect page,
 * 11 the end of the config fetch, 12 white-list fetch errors.
 */
public final class RendererFactoryProvider implements Supplier, BottomNavigationView.OnNavigationItemSelectedListener, Action, Consumer {
    public final int kind;
    public final Object payload;

    public RendererFactoryProvider(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public Object get() {
        return payload;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // The bottom-navigation handling lives in TaskSwitch.
        return new TaskSwitch(payload, kind).onNavigationItemSelected(menuItem);
    }

    @Override
    public void run() {
        // Throws ClassCastException unless payload is a MenuPresenter.
        MenuPresenter presenter = (MenuPresenter) payload;
        // The two-string overload is chosen, so "e" is the logcat tag.
        AppLogger.INSTANCE.log("e", "fetchMenu onCompleted()");
        // A presenter without a view skips the loading update.
        if (presenter.view != null) {
            presenter.view.setLoading(false);
        }
    }

    /**
     * arg is turned into text by string concatenation, so a null prints as null.
     */
    @Override
    public void accept(Object arg) {
        // The bundled white list, applied before the fetch, stays in use.
        AppLogger.INSTANCE.error("o", "fetchWhiteList onError,, err=" + arg);
    }
}
