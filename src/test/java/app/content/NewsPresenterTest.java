/*
 * Runs NewsPresenter against AppHost's local server, which serves canned answers by API path. A
 * fake NewsView records every call as a string in calls. Each fetch checks that loading starts
 * first and waits until loading stops, so the entry just before the final "loading false" is the
 * result shown. The tests cover an empty list, a missing answer, a cached page and a forced
 * reload.
 */
package app.content;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.model.MenuEntry;
import app.security.EmtgApiService;
import app.view.NewsView;
import component.AppComponent;
import testing.AppHost;

/** News pages: an empty answer, a failed one, and a page served again from the cache. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewsPresenterTest {

    /**
     * Gives the test its own data folder, host.data, whose files are the server's answers, so
     * deleting a file removes that answer.
     */
    @Rule
    public final AppHost host = AppHost.withOwnData();
    private NewsPresenter presenter;
    /**
     * Ordered log of view calls, for example "loading true", "empty", "loading false".
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        AppComponent component = new AppComponent(RuntimeEnvironment.getApplication());
        presenter = new NewsPresenter(new EmtgApiService(component.api, component.longTimeoutApi));
        // The view is set on the field after construction.
        presenter.view = new NewsView() {
            // Logs the number of events, so a two-item answer gives "news 2".
            public void showNews(MenuEntry entry) { calls.add("news " + entry.events.size()); }
            public void showEmpty() { calls.add("empty"); }
            public void showError() { calls.add("error"); }
            public void setLoading(boolean loading) { calls.add("loading " + loading); }
        };
    }

    private void fetch(String category, boolean reload) throws Exception {
        // Index where this fetch's calls begin, so earlier fetches do not affect the check.
        int before = calls.size();
        presenter.fetchNewsList("1", "10", category, reload);
        // Waits for the asynchronous work by looking only at the last entry.
        AppHost.runUntil(() -> calls.get(calls.size() - 1).equals("loading false"));
        assertEquals("loading true", calls.get(before));
    }

    @Test
    public void emptyAnswerShowsEmptyAndFailureShowsError() throws Exception {
        host.answer("new-app/v1/news/list", "[]");
        fetch("10", false);
        // Index 1 comes right after "loading true", because calls was empty before this fetch.
        assertEquals("empty", calls.get(1));

        // With the answer file gone the request fails and the view shows an error.
        Files.delete(host.data.resolve("new-app/v1/news/list"));
        // Cleared so that index 1 again follows this fetch's "loading true".
        calls.clear();
        fetch("13", false);
        assertEquals("error", calls.get(1));
    }

    @Test
    public void aFetchedPageIsServedFromTheCacheUntilReload() throws Exception {
        host.answer("new-app/v1/news/list", "[{\"id\":\"1\",\"title\":\"a\",\"category\":\"LIVE\"},{\"id\":\"2\",\"title\":\"b\"}]");
        fetch("19", false);
        fetch("19", false);
        // The second fetch of the same page made no request.
        assertEquals(1, host.server.requests.size());
        // The result just before the final "loading false" counts both items, though only one of
        // them has a category.
        assertEquals("news 2", calls.get(calls.size() - 2));
        // The regex keeps only the category_id parameter of the recorded query.
        assertEquals("category_id=19", host.server.requests.get(0).query.replaceAll(".*(category_id=[^&]*).*", "$1"));

        // reload true skips the cache and sends a second request.
        fetch("19", true);
        assertEquals(2, host.server.requests.size());
    }
}
