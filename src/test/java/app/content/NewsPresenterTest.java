package app.content;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.model.MenuEntry;
import app.security.EmtgApiService;
import app.view.NewsView;
import component.AppComponent;
import server.ApiServer;

/** News pages: an empty answer, a failed one, and a page served again from the cache. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewsPresenterTest {

    private Path data;
    private ApiServer server;
    private NewsPresenter presenter;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        data = Files.createTempDirectory("api");
        server = new ApiServer(data, 18080);
        server.start();
        AppComponent component = new AppComponent(RuntimeEnvironment.getApplication());
        presenter = new NewsPresenter(new EmtgApiService(component.api, component.longTimeoutApi));
        presenter.view = new NewsView() {
            public void showNews(MenuEntry entry) { calls.add("news " + entry.events.size()); }
            public void showEmpty() { calls.add("empty"); }
            public void showError() { calls.add("error"); }
            public void setLoading(boolean loading) { calls.add("loading " + loading); }
        };
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void answer(String json) throws Exception {
        Path file = data.resolve("new-app/v1/news/list");
        Files.createDirectories(file.getParent());
        Files.write(file, json.getBytes(StandardCharsets.UTF_8));
    }

    private void fetch(String category, boolean reload) throws Exception {
        int before = calls.size();
        presenter.fetchNewsList("1", "10", category, reload);
        for (int i = 0; i < 500 && !calls.get(calls.size() - 1).equals("loading false"); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("loading true", calls.get(before));
    }

    @Test
    public void emptyAnswerShowsEmptyAndFailureShowsError() throws Exception {
        answer("[]");
        fetch("10", false);
        assertEquals("empty", calls.get(1));

        Files.delete(data.resolve("new-app/v1/news/list"));
        calls.clear();
        fetch("13", false);
        assertEquals("error", calls.get(1));
    }

    @Test
    public void aFetchedPageIsServedFromTheCacheUntilReload() throws Exception {
        answer("[{\"id\":\"1\",\"title\":\"a\",\"category\":\"LIVE\"},{\"id\":\"2\",\"title\":\"b\"}]");
        fetch("19", false);
        fetch("19", false);
        assertEquals(1, server.requests.size());
        assertEquals("news 2", calls.get(calls.size() - 2));
        assertEquals("category_id=19", server.requests.get(0).query.replaceAll(".*(category_id=[^&]*).*", "$1"));

        fetch("19", true);
        assertEquals(2, server.requests.size());
    }
}
