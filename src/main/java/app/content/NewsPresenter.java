package app.content;

import app.security.ApiClient;
import app.security.ScheduleRepository;
import app.session.AppSession;
import app.stream.KeyedConsumer;
import app.view.NewsView;
import m9.l_2;

public final class NewsPresenter {
    public static final int DEFAULT_VALUE = 0;
    public final ApiClient api;
    public NewsView view;

    public NewsPresenter(ApiClient apiClient) {
        this.api = apiClient;
    }

    /**
     * When reload is true, the cached entries for tgl are cleared first, so the check below misses
     * and a new request is sent.
     */
    public final void fetchNewsList(String sds, String edt, String tgl, boolean reload) {
        ApiClient apiInstance = this.api;
        l_2 observable;

        ScheduleRepository repository = ScheduleRepository.getInstance();
        if (reload) {
            repository.clear(tgl);
        }
        // cached lists are served without another request
        if (repository.contains(repository.cache.get(tgl), sds, edt)) {
            Object cached = repository.get(tgl, sds, edt);
            observable = l_2.just(cached);
        } else {
            l_2 request = apiInstance.service.getNewsContentList("4.5.2", AppSession.getToken(), AppSession.settings.value, "", "v1", "132",
                    "144", "2", "1", tgl, sds, edt);
            observable = request;
        }

        observable.subscribeOn(ha.a_2.b)
                .observeOn(n9.a_2.a())
                .doOnNext(new KeyedConsumer(tgl))
                .subscribe(new NewsListConsumer(this, 0), new NewsListErrorHandler(this),
                        new ScheduleListConsumer(this, 0), new NewsListConsumer(this, 1));
    }
}
