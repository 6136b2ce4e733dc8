package app.content;

import java.util.List;

import app.logging.AppLogger;
import app.model.MenuEntry;
import app.session.AppLaunchState;
import app.view.NewsView;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Type 0 takes the next item and type 1 handles the start of the subscription. Any other type
 * handles errors.
 */
public final class NewsListConsumer implements Consumer {
    public final int type;
    public final NewsPresenter presenter;

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                NewsPresenter newsPresenter = this.presenter;
                List list = (List) obj;
                AppLogger.INSTANCE.log("fetchNewsList onNext()");
                // An empty list or a null first element means the page is empty.
                if (list.isEmpty() || list.get(0) == null) {
                    NewsView newsView = newsPresenter.view;
                    if (newsView != null) {
                        newsView.showEmpty();
                        return;
                    }
                    return;
                }
                MenuEntry menuEntry = new MenuEntry(list);
                NewsView newsView2 = newsPresenter.view;
                if (newsView2 != null) {
                    newsView2.showNews(menuEntry);
                    return;
                }
                return;
            case 1:
                NewsPresenter newsPresenter2 = this.presenter;
                Disposable disposable = (Disposable) obj;
                AppLogger.INSTANCE.log("fetchNewsList onSubscribe()");
                // This requires the view to be set when the subscription starts; a null view
                // throws.
                newsPresenter2.view.setLoading(true);
                return;
            default:
                NewsPresenter newsPresenter3 = this.presenter;
                Throwable th = (Throwable) obj;
                AppLogger.INSTANCE.error("i", "fetchScheduleList onError,, err=" + th.toString());
                NewsView newsView3 = newsPresenter3.view;
                if (newsView3 != null) {
                    // The error goes to AppLaunchState before the error screen is shown. With no
                    // view attached, nothing runs, not even the error handling.
                    AppLaunchState.handleError(th);
                    newsView3.showError();
                    newsPresenter3.view.setLoading(false);
                }
        }
    }

    public NewsListConsumer(NewsPresenter newsPresenter, int type) {
        this.type = type;
        this.presenter = newsPresenter;
    }

}
