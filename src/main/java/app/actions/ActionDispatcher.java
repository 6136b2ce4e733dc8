/*
 * One class stands in for many small callbacks. The int kind, fixed at construction, picks what
 * accept or selectTab does, and payload is cast to the type that kind needs, so a mismatched pair
 * fails with ClassCastException only when the callback fires. The error kinds log to AppLogger
 * under a one-letter tag. The version and error kinds then touch their fragment only while its
 * holder still has a view, so a result arriving after the view is gone changes nothing on screen.
 */
package app.actions;

import java.util.ArrayList;

import app.content.ContentContext;
import app.content.MenuViewHolder;
import app.content.TopPresenter;
import app.content.ViewModelHolder;
import app.home.HomeFragment;
import app.logging.AppLogger;
import app.menu.MenuFragment;
import app.model.MenuEntries;
import app.model.VersionInfo;
import app.session.AppLaunchState;
import io.reactivex.functions.Consumer;
import jp.co.jalmevel.emtgapp.activities.MainActivity;
import jp.co.jalmevel.emtgapp.api.entities.VersionResponse;
import jp.co.jalmevel.emtgapp.views.custom.BottomMenu;
import menu.BottomMenuItem;
import splash.SplashFragment;

/**
 * Shared callback; kind selects the behaviour for the captured payload:
 * 7 the splash clip's extractor factory (the payload, handed to the media source as it is),
 * 12 bottom-menu tab selection for MainActivity, 13 add-point errors, 14 the splash version
 * result, 15 home top-list errors, 16 FC menu errors.
 */
public final class ActionDispatcher implements Consumer, BottomMenu.TabSelectedListener {
    public final int kind;
    public final Object payload;

    public ActionDispatcher(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Serves kind 12: the payload must be the MainActivity, which turns the menu item into its tab
     * and selects it, passing force through unchanged.
     */
    public void selectTab(BottomMenuItem item, boolean force) {
        MainActivity activity = (MainActivity) payload;
        activity.selectTab(activity.toTab(item), force);
    }

    @Override
    public void accept(Object arg) {
        switch (kind) {
            case 13: {
                AppLogger.INSTANCE.error("c", "addPoint onError,, err=" + arg);
                return;
            }
            case 14: {
                ViewModelHolder holder = (ViewModelHolder) payload;
                // The result is built before the view check, so a missing view only skips storing
                // it on the SplashFragment.
                VersionInfo info = VersionInfo.from((VersionResponse) arg);
                if (holder.view != null) {
                    ((SplashFragment) holder.view).versionInfo = info;
                }
                return;
            }
            case 15: {
                TopPresenter presenter = (TopPresenter) payload;
                Throwable throwable = (Throwable) arg;
                AppLogger.INSTANCE.error("m", "fetchTopList onError,, err=" + throwable);
                // Clears the loading flags, or a later pull-to-refresh would be ignored.
                if (presenter.view != null) {
                    AppLaunchState.handleError(throwable);
                    ((HomeFragment) presenter.view).finishLoading();
                }
                return;
            }
            // Every kind not listed above lands here, so adding a kind means adding its own case
            // before this branch.
            default: {
                MenuViewHolder holder = (MenuViewHolder) payload;
                AppLogger.INSTANCE.error("q", "fetchMenu onError,, err=" + arg);
                // An empty menu, fetched again when the tab is next shown.
                if (holder.view != null) {
                    ((MenuFragment) holder.view).applyMenuData(new MenuEntries(new ArrayList<>()), true);
                }
            }
        }
    }
}
