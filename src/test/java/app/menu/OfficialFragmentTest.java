/*
 * Opens the OFFICIAL tab through AppHost, waits until its OfficialFragment has a binding, then
 * taps the notice entry. The badge must hide during the click itself, while the notice page
 * appears later as a BaseWebFragment in the wide overlay.
 */
package app.menu;

import static org.junit.Assert.assertEquals;
import static testing.AppHost.runUntil;

import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.webfragment.BaseWebFragment;
import jp.co.jalmevel.emtgapp.activities.MainActivity;
import navigation.MainNavigator;
import testing.AppHost;

/** The OFFICIAL tab opens; its notice entry hides the badge and opens the notice page. */
@RunWith(RobolectricTestRunner.class)
public class OfficialFragmentTest {
    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void noticeEntryHidesBadgeAndOpensNoticePage() throws Exception {
        MainActivity activity = host.home();
        activity.selectTab(MainNavigator.Tab.OFFICIAL, true);
        // A non-null binding means the fragment's views exist, so the click below has a view to
        // act on.
        runUntil(() -> activity.officialHolder != null && activity.officialHolder.rootFragment instanceof OfficialFragment
                && ((OfficialFragment) activity.officialHolder.rootFragment).binding != null);
        OfficialFragment official = (OfficialFragment) activity.officialHolder.rootFragment;

        official.binding.layoutNotice.performClick();
        // This is asserted before any polling, so the badge must be hidden synchronously by the
        // click.
        assertEquals(View.GONE, official.binding.imageNotice.getVisibility());
        runUntil(() -> activity.getWideOverlayFragment() instanceof BaseWebFragment);
        assertEquals("https://sp.fanclub.example/notice", activity.getWideOverlayFragment().getArguments().getString("load_url"));
    }
}
