package app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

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
import navigation.MainNavigator;
import navigation.NotificationOpener;
import server.ApiServer;

/** SC-12: the OFFICIAL tab opens; its notice entry hides the badge and opens the notice page. */
@RunWith(RobolectricTestRunner.class)
public class OfficialFragmentTest {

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
    public void noticeEntryHidesBadgeAndOpensNoticePage() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The splash clip is not played here: the test ends the splash as its end would.
        activity.onSplashFinished();
        activity.selectTab(MainNavigator.Tab.OFFICIAL, true);
        waitFor(() -> activity.officialHolder != null && activity.officialHolder.rootFragment instanceof OfficialFragment
                && ((OfficialFragment) activity.officialHolder.rootFragment).binding != null);
        OfficialFragment official = (OfficialFragment) activity.officialHolder.rootFragment;

        official.binding.layoutNotice.performClick();
        assertEquals(View.GONE, official.binding.imageNotice.getVisibility());
        waitFor(() -> activity.getWideOverlayFragment() instanceof BaseWebFragment);
        assertEquals("https://sp.fanclub.example/notice", activity.getWideOverlayFragment().getArguments().getString("load_url"));
    }
}
