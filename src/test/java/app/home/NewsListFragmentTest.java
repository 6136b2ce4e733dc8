package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.security.ScheduleRepository;
import server.ApiServer;

/** SC-2: the news list asks for its title's category and shows the page's rows and a padding row. */
@RunWith(RobolectricTestRunner.class)
public class NewsListFragmentTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        Path data = Files.createTempDirectory("api");
        Path file = data.resolve("new-app/v1/news/list");
        Files.createDirectories(file.getParent());
        Files.write(file, ("[{\"id\":\"11\",\"title\":\"News 1\",\"category\":\"LIVE\",\"date\":\"2026-12-15 10:00:00\"},"
                + "{\"id\":\"12\",\"title\":\"News 2\",\"category\":\"TV\",\"date\":\"2026-12-14 10:00:00\"}]").getBytes(StandardCharsets.UTF_8));
        ScheduleRepository.getInstance().cache.clear();
        server = new ApiServer(data, 18080);
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void videoListAsksForItsCategoryAndShowsRows() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(1);
        activity.setContentView(container);
        NewsListFragment fragment = new NewsListFragment();
        Bundle args = new Bundle();
        args.putString("title_key", "video");
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(1, fragment, null).commit();

        waitFor(() -> fragment.items.size() == 3);
        assertTrue(server.requests.get(0).query.contains("category_id=19"));
        assertTrue(server.requests.get(0).query.contains("page=1"));
        assertEquals(NewsAdapter.ViewType.VIDEO_CONTENT, ((NewsItem) fragment.items.get(0)).type);
        assertEquals(NewsAdapter.ViewType.PADDING, ((NewsItem) fragment.items.get(2)).type);
        assertEquals(1, fragment.page);
    }
}
