package app.content;

import java.util.List;

import app.logging.AppLogger;
import app.model.MenuEntry;
import app.session.AppLaunchState;
import app.view.NewsView;
import q9.f_2;

/**
 * Type 0 takes the next item and type 1 handles the start of the subscription. Any other type
 * handles errors.
 */
public final class NewsListConsumer implements f_2 {
    public final int type;
    public final NewsPresenter presenter;

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                NewsPresenter newsPresenter = this.presenter;
                List list = (List) obj;
                AppLogger.INSTANCE.debug("fetchNewsList onNext()");
                // A null first element means the list is empty. A list with no elements at all
                // throws from get(0).
                if (list.get(0) == null) {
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
                o9.b_2 disposable = (o9.b_2) obj;
                AppLogger.INSTANCE.debug("fetchNewsList onSubscribe()");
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
