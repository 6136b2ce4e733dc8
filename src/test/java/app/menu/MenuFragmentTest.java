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

/** SC-4: the FC tab fills banners and grids, a cell opens its page, and a reload keeps the ids. */
@RunWith(RobolectricTestRunner.class)
public class MenuFragmentTest {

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
    public void menuIsBuiltCellsOpenTheirPagesAndIdsStayOnReload() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The splash clip is not played here: the test ends the splash as its end would.
        activity.onSplashFinished();
        activity.selectTab(MainNavigator.Tab.FC, true);
        waitFor(() -> activity.menuHolder != null && activity.menuHolder.rootFragment instanceof MenuFragment
                && ((MenuFragment) activity.menuHolder.rootFragment).bottomItems.size() == 3);
        MenuFragment menu = (MenuFragment) activity.menuHolder.rootFragment;
        assertEquals(3, menu.topItems.size());
        assertEquals(102, ((MenuItem3) menu.topItems.get(2)).targetId);
        assertEquals(1, menu.mainBannerAdapter.items.size());
        assertEquals(1, menu.subBannerAdapter.items.size());
        assertEquals(View.VISIBLE, menu.binding.firstIcon.getVisibility());

        menu.topItems.clear();
        menu.loadMenu();
        waitFor(() -> menu.topItems.size() == 3);
        assertEquals(102, ((MenuItem3) menu.topItems.get(2)).targetId);

        menu.binding.mainMenuList.getChildAt(0).performClick();
        waitFor(() -> activity.getWideOverlayFragment() instanceof BaseWebFragment);
        assertEquals("http://127.0.0.1:18080/page/menu", activity.getWideOverlayFragment().getArguments().getString("load_url"));
    }
}
