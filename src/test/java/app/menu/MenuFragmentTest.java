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

/** SC-4: the FC tab fills banners and grids, a cell opens its page, and a reload keeps the ids. */
@RunWith(RobolectricTestRunner.class)
public class MenuFragmentTest {
    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void menuIsBuiltCellsOpenTheirPagesAndIdsStayOnReload() throws Exception {
        MainActivity activity = host.home();
        activity.selectTab(MainNavigator.Tab.FC, true);
        runUntil(() -> activity.menuHolder != null && activity.menuHolder.rootFragment instanceof MenuFragment
                && ((MenuFragment) activity.menuHolder.rootFragment).bottomItems.size() == 3);
        MenuFragment menu = (MenuFragment) activity.menuHolder.rootFragment;
        assertEquals(3, menu.topItems.size());
        assertEquals(102, ((MenuItem3) menu.topItems.get(2)).targetId);
        assertEquals(1, menu.mainBannerAdapter.items.size());
        assertEquals(1, menu.subBannerAdapter.items.size());
        assertEquals(View.VISIBLE, menu.binding.firstIcon.getVisibility());

        menu.topItems.clear();
        menu.loadMenu();
        runUntil(() -> menu.topItems.size() == 3);
        assertEquals(102, ((MenuItem3) menu.topItems.get(2)).targetId);

        menu.binding.mainMenuList.getChildAt(0).performClick();
        runUntil(() -> activity.getWideOverlayFragment() instanceof BaseWebFragment);
        assertEquals("http://127.0.0.1:18080/page/menu", activity.getWideOverlayFragment().getArguments().getString("load_url"));
    }
}
