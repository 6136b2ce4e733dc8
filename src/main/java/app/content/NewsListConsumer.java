/*
 * Handles the news list request for a NewsPresenter, with the callback chosen by type: 0 gets the
 * list, 1 gets the subscription, and any other type gets the error. A received list shows either
 * the empty state or the news built from it, if a view is attached. Subscription turns loading on.
 * An error is passed to AppLaunchState, then the view shows its error state and loading is turned
 * off. NewsPresenter uses types 0 and 1 and sends errors to NewsListErrorHandler.
 */
package app.content;

import java.util.List;

import app.logging.AppLogger;
import app.model.MenuEntry;
import app.session.AppLaunchState;
import app.view.NewsView;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class NewsListConsumer implements Consumer {
    public final int type;
    public final NewsPresenter presenter;

    @Override
    public final void accept(Object value) {
        switch (this.type) {
            case 0:
                List list = (List) value;
                AppLogger.INSTANCE.log("fetchNewsList onNext()");
                // An empty list or a null first element means the page is empty.
                if (list.isEmpty() || list.get(0) == null) {
                    NewsView newsView = presenter.view;
                    if (newsView != null) {
                        newsView.showEmpty();
                        return;
                    }
                    return;
                }
                // The MenuEntry is built from the whole list even when no view is attached to show
                // it.
                MenuEntry menuEntry = new MenuEntry(list);
                NewsView newsView2 = presenter.view;
                if (newsView2 != null) {
                    newsView2.showNews(menuEntry);
                    return;
                }
                return;
            case 1:
                Disposable disposable = (Disposable) value;
                AppLogger.INSTANCE.log("fetchNewsList onSubscribe()");
                // There is no null check here, so a view must be attached before subscribing or a
                // NullPointerException is thrown.
                presenter.view.setLoading(true);
                return;
            default:
                Throwable th = (Throwable) value;
                AppLogger.INSTANCE.error("i", "fetchScheduleList onError,, err=" + th.toString());
                NewsView newsView3 = presenter.view;
                if (newsView3 != null) {
                    // With no view attached, the error is only logged and never reaches
                    // AppLaunchState.
                    AppLaunchState.handleError(th);
                    newsView3.showError();
                    presenter.view.setLoading(false);
                }
        }
    }

    public NewsListConsumer(NewsPresenter newsPresenter, int type) {
        this.type = type;
        this.presenter = newsPresenter;
    }

}
