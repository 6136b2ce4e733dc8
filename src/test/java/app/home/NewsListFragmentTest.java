/*
 * Starts NewsListFragment with the "video" title key against AppHost's own scripted server and
 * checks the request it makes and the rows it builds. The server answers the news list path with
 * two entries, and the fragment appends a padding row, giving three items.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.AppHost.runUntil;

import android.os.Bundle;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.security.ScheduleRepository;
import testing.AppHost;

/** The video list asks for its title's category and shows the page's rows and a padding row. */
@RunWith(RobolectricTestRunner.class)
public class NewsListFragmentTest {
    @Rule
    public final AppHost host = AppHost.withOwnData();

    @Test
    public void videoListAsksForItsCategoryAndShowsRows() throws Exception {
        host.answer("new-app/v1/news/list", "[{\"id\":\"11\",\"title\":\"News 1\",\"category\":\"LIVE\",\"date\":\"2026-12-15 10:00:00\"},"
                + "{\"id\":\"12\",\"title\":\"News 2\",\"category\":\"TV\",\"date\":\"2026-12-14 10:00:00\"}]");
        // Clearing the repository cache makes the fragment fetch from the server instead of
        // reusing data from an earlier test.
        ScheduleRepository.getInstance().cache.clear();
        NewsListFragment fragment = new NewsListFragment();
        Bundle args = new Bundle();
        args.putString("title_key", "video");
        fragment.setArguments(args);
        AppHost.show(fragment);

        runUntil(() -> fragment.items.size() == 3);
        String query = host.server.requests.get(0).query;
        // The title key "video" must be sent as category_id=19, on page 1.
        assertTrue(query, query.contains("category_id=19") && query.contains("page=1"));
        assertEquals(NewsAdapter.ViewType.VIDEO_CONTENT, ((NewsItem) fragment.items.get(0)).type);
        assertEquals(NewsAdapter.ViewType.PADDING, ((NewsItem) fragment.items.get(2)).type);
        // page stays 1 because only the first page was loaded.
        assertEquals(1, fragment.page);
    }
}
