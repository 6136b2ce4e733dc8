/*
 * Acts as both the error consumer and the completion action for a NewsPresenter request. An error
 * is logged and, only when a view is attached, passed to AppLaunchState before the view shows its
 * error state and loading stops. Completion logs and turns loading off if a view is attached.
 */
package app.content;

import app.logging.AppLogger;
import app.session.AppLaunchState;
import app.view.LoadingView;
import app.view.NewsView;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class NewsListErrorHandler implements Consumer, Action {
    public final NewsPresenter presenter;

    @Override
    public final void accept(Object value) {
        Throwable th = (Throwable) value;
        AppLogger.INSTANCE.error("fetchNewsList onError,, err=" + th.toString());
        NewsView newsView = presenter.view;
        if (newsView != null) {
            AppLaunchState.handleError(th);
            newsView.showError();
            presenter.view.setLoading(false);
        }
    }

    public NewsListErrorHandler(NewsPresenter newsPresenter) {
        this.presenter = newsPresenter;
    }


    @Override
    public final void run() {
        AppLogger.INSTANCE.log("i", "fetchScheduleList onCompleted()");
        LoadingView loadingView = presenter.view;
        if (loadingView != null) {
            loadingView.setLoading(false);
        }
    }
}
