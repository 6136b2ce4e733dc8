package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.webfragment.BaseWebFragment;
import jp.co.jalmevel.emtgapp.activities.MainActivity;
import navigation.NotificationOpener;
import server.ApiServer;

/** SC-1: after start the home tab shows the top list's sections, and a thumbnail opens its link. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE", "android.permission.READ_PHONE_NUMBERS", "android.permission.POST_NOTIFICATIONS");
        app.getSharedPreferences(app.getPackageName() + "_preferences", 0).edit().putBoolean("first_launch", false).commit();
        NotificationOpener.state = 0;
        server = new ApiServer(Paths.get("src/test/launch-data"), 18080);
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void homeShowsTheTopListSections() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The splash clip is not played here: the test ends the splash as its end would.
        activity.onSplashFinished();
        waitFor(() -> activity.homeHolder != null && activity.homeHolder.rootFragment instanceof HomeFragment
                && ((HomeFragment) activity.homeHolder.rootFragment).listAdapter != null
                && ((HomeFragment) activity.homeHolder.rootFragment).listAdapter.size() == 1);
        HomeFragment home = (HomeFragment) activity.homeHolder.rootFragment;
        assertEquals(1, home.bannerAdapter.getItemCount());
        assertEquals(1, home.bannerPagerAdapter.items.size());
        assertEquals(1, home.brotherAdapter.items.size());
        assertEquals(1, home.brotherV2Adapter.items.size());
        assertEquals(false, home.loading);
        waitFor(() -> home.binding.contentLayout.getVisibility() == View.VISIBLE);

        home.binding.firstThumbnail.performClick();
        waitFor(() -> activity.getWideOverlayFragment() instanceof BaseWebFragment);
        assertEquals("http://127.0.0.1:18080/page/1", activity.getWideOverlayFragment().getArguments().getString("load_url"));
    }

    @Test
    public void newsMoreOpensTheNewsListWithItsRows() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onSplashFinished();
        waitFor(() -> activity.homeHolder != null && activity.homeHolder.rootFragment instanceof HomeFragment
                && ((HomeFragment) activity.homeHolder.rootFragment).listAdapter != null
                && ((HomeFragment) activity.homeHolder.rootFragment).listAdapter.size() == 1);
        ((HomeFragment) activity.homeHolder.rootFragment).binding.newsMoreButton.performClick();
        waitFor(() -> activity.getWideOverlayFragment() instanceof NewsListFragment);
        NewsListFragment news = (NewsListFragment) activity.getWideOverlayFragment();
        // The placeholders shown while loading give way to the two news rows and the padding row.
        waitFor(() -> news.items.size() == 3 && ((NewsItem) news.items.get(0)).news != null);
    }
}
