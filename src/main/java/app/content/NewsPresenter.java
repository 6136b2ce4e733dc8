/*
 * Loads one page of news content for a tag and a range, either from ScheduleRepository's cache or
 * from the API, and delivers it to the view on the main thread through the handlers passed to
 * subscribe. The view field must be set before fetchNewsList runs, because the subscription
 * handler turns loading on without a null check.
 */
package app.content;

import app.security.EmtgApiService;
import app.security.ScheduleRepository;
import app.session.AppSession;
import app.stream.KeyedConsumer;
import app.view.NewsView;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class NewsPresenter {
    public static final int DEFAULT_VALUE = 0;
    public final EmtgApiService api;
    public NewsView view;

    public NewsPresenter(EmtgApiService apiClient) {
        this.api = apiClient;
    }

    public final void fetchNewsList(String sds, String edt, String tgl, boolean reload) {
        Observable observable;

        ScheduleRepository repository = ScheduleRepository.getInstance();
        if (reload) {
            // The invalidation runs before the cache lookup below, so on a reload hasPage sees
            // tgl's entry as it stands after invalidate.
            repository.invalidate(tgl);
        }
        // cached lists are served without another request
        if (repository.hasPage(repository.cache.get(tgl), sds, edt)) {
            observable = Observable.just(repository.getPage(tgl, sds, edt));
        } else {
            observable = api.service.getNewsContentList("4.5.2", AppSession.getToken(), AppSession.INSTANCE.uid, "", "v1", "132",
                    "144", "2", "1", tgl, sds, edt);
        }

        // The work runs on the io scheduler and results arrive on the main thread; subscribe takes
        // the onNext, onError, onComplete and onSubscribe handlers in that order.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new KeyedConsumer(tgl))
                .subscribe(new NewsListConsumer(this, 0), new NewsListErrorHandler(this),
                        new ScheduleListConsumer(this, 0), new NewsListConsumer(this, 1));
    }
}
