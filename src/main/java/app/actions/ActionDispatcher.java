package app.actions;

import app.content.ViewModelHolder;
import app.logging.AppLogger;
import app.model.VersionInfo;

import io.reactivex.functions.Consumer;

import jp.co.jalmevel.emtgapp.activities.MainActivity;
import jp.co.jalmevel.emtgapp.api.entities.VersionResponse;
import jp.co.jalmevel.emtgapp.views.custom.BottomMenu;

import menu.BottomMenuItem;

import splash.SplashFragment;

/**
 * One class for several small callbacks, chosen by kind: 7 holds the extractors factory of a
 * progressive source, 12 selects the tab of a bottom-menu item, 13 logs a failed add-point call,
 * 14 hands a version response to the splash.
 */
public final class ActionDispatcher implements BottomMenu.TabSelectedListener, Consumer<Object> {
    public final Object payload;
    public final int kind;

    public ActionDispatcher(Object payload, int kind) {
        this.payload = payload;
        this.kind = kind;
    }

    public void selectTab(BottomMenuItem item, boolean force) {
        MainActivity activity = (MainActivity) payload;
        activity.selectTab(activity.toTab(item), force);
    }

    @Override
    public void accept(Object arg) {
        switch (kind) {
            case 13:
                AppLogger.INSTANCE.error("addPoint onError,, err=" + arg, new Object[0]);
                return;
            case 14: {
                ViewModelHolder holder = (ViewModelHolder) payload;
                VersionInfo info = VersionInfo.from((VersionResponse) arg);
                // The splash is the holder's only view.
                if (holder.view != null) {
                    ((SplashFragment) holder.view).versionInfo = info;
                }
                return;
            }
            default:
                return;
        }
    }
}
