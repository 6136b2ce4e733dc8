/*
 * Handles parts of a NewsPresenter request. run() is the completion action: it logs and turns
 * loading off when a view is attached. accept handles a received list for type 1 and the
 * subscription for any other type. NewsPresenter creates it with type 0 and passes it only as the
 * completion action.
 */
package app.content;

import java.util.List;

import app.logging.AppLogger;
import app.model.MenuEntry;
import app.view.LoadingView;
import app.view.NewsView;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class ScheduleListConsumer implements Action, Consumer {
    public final int type;
    public final NewsPresenter presenter;

    @Override
    public final void accept(Object value) {
        switch (this.type) {
            case 1:
                List list = (List) value;
                AppLogger.INSTANCE.log("i", "fetchScheduleList onNext()");
                // An empty list or a null first element shows the empty state.
                if (list.isEmpty() || list.get(0) == null) {
                    NewsView newsView = presenter.view;
                    if (newsView != null) {
                        newsView.showEmpty();
                        return;
                    }
                    return;
                }
                // The news entry is built from the whole list before any check that a view is
                // attached.
                MenuEntry menuEntry = new MenuEntry(list);
                NewsView newsView2 = presenter.view;
                if (newsView2 != null) {
                    newsView2.showNews(menuEntry);
                    return;
                }
                return;
            default:
                Disposable disposable = (Disposable) value;
                AppLogger.INSTANCE.log("i", "fetchScheduleList onSubscribe()");
                // There is no null check, so this throws NullPointerException if no view is
                // attached at subscription time.
                presenter.view.setLoading(true);
        }
    }

    @Override
    public final void run() {
        AppLogger.INSTANCE.log("fetchNewsList onCompleted()");
        LoadingView loadingView = presenter.view;
        if (loadingView != null) {
            loadingView.setLoading(false);
        }
    }

    public ScheduleListConsumer(NewsPresenter newsPresenter, int type) {
        this.type = type;
        this.presenter = newsPresenter;
    }

}
