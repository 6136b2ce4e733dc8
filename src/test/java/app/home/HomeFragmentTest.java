/*
 * Drives the app through AppHost to the home tab and checks the home fragment once its top list
 * has loaded. loadedHome polls until the holder's root fragment is a HomeFragment whose list
 * adapter holds one entry, which marks the top list as arrived; each section adapter then holds
 * one item. The tests then tap a thumbnail or the news "more" button and poll until the activity's
 * wide overlay shows the expected fragment. They check its load_url argument and that its
 * background is opaque.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testing.AppHost.runUntil;

import android.graphics.PixelFormat;
import android.os.Looper;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.webfragment.BaseWebFragment;
import jp.co.jalmevel.emtgapp.activities.MainActivity;
import testing.AppHost;

/** After start the home tab shows the top list's sections, and a thumbnail opens its link. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    @Rule
    public final AppHost host = new AppHost();

    private static HomeFragment loadedHome(MainActivity activity) throws InterruptedException {
        // Each part of the condition guards the next, since the holder, its root fragment and the
        // adapter all appear asynchronously.
        runUntil(() -> activity.homeHolder != null && activity.homeHolder.rootFragment instanceof HomeFragment
                && ((HomeFragment) activity.homeHolder.rootFragment).listAdapter != null
                && ((HomeFragment) activity.homeHolder.rootFragment).listAdapter.size() == 1);
        return (HomeFragment) activity.homeHolder.rootFragment;
    }

    @Test
    public void homeShowsTheTopListSections() throws Exception {
        MainActivity activity = host.home();
        HomeFragment home = loadedHome(activity);
        assertEquals(1, home.bannerAdapter.getItemCount());
        assertEquals(1, home.bannerPagerAdapter.items.size());
        assertEquals(1, home.brotherAdapter.items.size());
        assertEquals(1, home.brotherV2Adapter.items.size());
        assertEquals(false, home.loading);
        // The content layout turns visible only after loading finishes, so it is polled for rather
        // than asserted at once.
        runUntil(() -> home.binding.contentLayout.getVisibility() == View.VISIBLE);

        home.binding.firstThumbnail.performClick();
        runUntil(() -> activity.getWideOverlayFragment() instanceof BaseWebFragment);
        // The overlay's load_url argument must carry the first thumbnail's link from the scripted
        // top list.
        assertEquals("http://127.0.0.1:18080/page/1", activity.getWideOverlayFragment().getArguments().getString("load_url"));
        assertEquals(PixelFormat.OPAQUE, activity.getWideOverlayFragment().getView().getBackground().getOpacity());
    }

    /** The animation turned off (tab left while a request waits) before the top list arrives: the sections still show. */
    @Test
    public void homeShowsItsSectionsWithTheAnimationOff() throws Exception {
        MainActivity activity = host.home();
        // Main-looper tasks run one at a time, so the test can act as soon as the HomeFragment
        // exists and before its top list request is answered.
        while (activity.homeHolder == null || !(activity.homeHolder.rootFragment instanceof HomeFragment)) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        HomeFragment home = (HomeFragment) activity.homeHolder.rootFragment;
        // Reporting the fragment as not visible at this point stands for the tab being left while
        // the request is still pending.
        home.onVisibilityChanged(false);
        loadedHome(activity);
        runUntil(() -> home.binding.contentLayout.getVisibility() == View.VISIBLE);
    }

    /** The news "more" button opens the news list, opaque over the tab, whose placeholders give way to the rows. */
    @Test
    public void newsMoreOpensTheNewsListWithItsRows() throws Exception {
        MainActivity activity = host.home();
        loadedHome(activity).binding.newsMoreButton.performClick();
        runUntil(() -> activity.getWideOverlayFragment() instanceof NewsListFragment);
        NewsListFragment news = (NewsListFragment) activity.getWideOverlayFragment();
        // the two news rows and the padding row
        runUntil(() -> news.items.size() == 3 && ((NewsItem) news.items.get(0)).news != null);
        // An OPAQUE background means the overlay fully hides the tab beneath it.
        assertEquals(PixelFormat.OPAQUE, news.getView().getBackground().getOpacity());
    }
}
