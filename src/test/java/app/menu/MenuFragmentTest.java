/*
 * Opens the FC tab through AppHost and checks MenuFragment after its menu loads. Banners and the
 * top grid come from the scripted menu, cells open their pages in the wide overlay, a reload keeps
 * the item ids, and a login event reloads only the fragment on screen. openFcTab selects the tab
 * and polls until bottomItems holds nine rows, and every test starts from it. Tests that open
 * several pages go back and idle the main looper between taps, so each poll sees the new overlay
 * rather than the previous one.
 */
package app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.AppHost.runUntil;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.twicejapan.sp.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.model.MenuEntries;
import app.webfragment.BaseWebFragment;
import events.EventBus;
import events.LoginChangedEvent;
import io.reactivex.plugins.RxJavaPlugins;
import jp.co.jalmevel.emtgapp.api.entities.MenuFCResponse;
import jp.co.jalmevel.emtgapp.activities.MainActivity;
import navigation.MainNavigator;
import testing.AppHost;

/** The FC tab fills banners and grids, a cell opens its page, and a reload keeps the ids. */
@RunWith(RobolectricTestRunner.class)
public class MenuFragmentTest {
    @Rule
    public final AppHost host = new AppHost();

    /** The FC tab's menu once its rows are in: three of the menu's own, a spacer and the five fixed pages. */
    private static MenuFragment openFcTab(MainActivity activity) throws InterruptedException {
        activity.selectTab(MainNavigator.Tab.FC, true);
        // Nine bottom rows means the menu's own rows, the spacer and the five fixed pages are all
        // present, so the load has finished.
        runUntil(() -> activity.menuHolder != null && activity.menuHolder.rootFragment instanceof MenuFragment
                && ((MenuFragment) activity.menuHolder.rootFragment).bottomItems.size() == 9);
        return (MenuFragment) activity.menuHolder.rootFragment;
    }

    @Test
    public void menuIsBuiltCellsOpenTheirPagesAndIdsStayOnReload() throws Exception {
        MainActivity activity = host.home();
        MenuFragment menu = openFcTab(activity);
        assertEquals(3, menu.topItems.size());
        // The third top item targets 101; the same id after the reload below shows ids are
        // assigned the same way on every load.
        assertEquals(101, ((EntryMenuItem) menu.topItems.get(2)).targetId);
        assertEquals(1, menu.mainBannerAdapter.items.size());
        assertEquals(1, menu.subBannerAdapter.items.size());
        assertEquals(View.VISIBLE, menu.binding.firstIcon.getVisibility());

        // Clearing first makes the poll below wait for a fresh load instead of passing at once on
        // the old list.
        menu.topItems.clear();
        menu.loadMenu();
        runUntil(() -> menu.topItems.size() == 3);
        assertEquals(101, ((EntryMenuItem) menu.topItems.get(2)).targetId);

        // The main list's first child is the first grid cell, and a click on it must open that
        // entry's page.
        menu.binding.mainMenuList.getChildAt(0).performClick();
        runUntil(() -> activity.getWideOverlayFragment() instanceof BaseWebFragment);
        assertEquals("http://127.0.0.1:18080/page/menu", activity.getWideOverlayFragment().getArguments().getString("load_url"));
    }

    /** The fixed pages 201 to 205 show below the menu's own rows, and a tap on each opens its page. */
    @Test
    public void fixedPageRowsCloseTheBottomListAndOpenTheirPages() throws Exception {
        MainActivity activity = host.home();
        RecyclerView list = openFcTab(activity).binding.subMenuList;
        int[] titles = {R.string.emtg_menu_list_other_item_faq_title, R.string.emtg_menu_list_other_item_terms_of_service_title,
                R.string.emtg_menu_list_other_item_specified_commercial_transaction_law_title,
                R.string.emtg_menu_list_other_item_privacy_policy_title, R.string.emtg_menu_list_other_item_recommended_environment_title};
        String[] pages = {"faq/", "feature/terms", "feature/deals", "feature/privacy", "feature/device"};
        for (int i = 0; i < titles.length; i++) {
            // The fixed rows start at child index 4, after the menu's own rows and the spacer, and
            // each must have a height and lie below child 2.
            View row = list.getChildAt(4 + i);
            assertEquals(activity.getString(titles[i]), ((TextView) row.findViewById(R.id.menu_list_other_item_category)).getText().toString());
            assertTrue(row.getHeight() > 0 && row.getTop() >= list.getChildAt(2).getBottom());
            row.performClick();
            // Each fixed row must open the page whose path sits at the same index in pages.
            String url = "https://sp.fanclub.example/" + pages[i];
            runUntil(() -> activity.getWideOverlayFragment() instanceof BaseWebFragment
                    && url.equals(activity.getWideOverlayFragment().getArguments().getString("load_url")));
            // Going back and idling removes the overlay, so the next poll cannot match the page
            // just opened.
            activity.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** 24-7, 24-25: with many entries the last top and bottom ones still open their own pages. */
    @Test
    public void manyEntriesEachOpenTheirOwnPage() throws Exception {
        MainActivity activity = host.home();
        MenuFragment menu = openFcTab(activity);
        List<MenuFCResponse> rows = new ArrayList<>();
        // Twenty-eight rows, alternating type "1" and "2" and all in area 1, give both the top and
        // bottom lists many entries.
        for (int i = 0; i < 28; i++) {
            MenuFCResponse row = new MenuFCResponse();
            row.url = "http://127.0.0.1:18080/page/menu?" + i;
            row.type = i % 2 == 0 ? "1" : "2";
            row.area = "1";
            rows.add(row);
        }
        // applyMenuData rebuilds topItems and bottomMenuItems from the new entries without another
        // request to the server.
        menu.applyMenuData(new MenuEntries(rows), false);
        EntryMenuItem top = (EntryMenuItem) menu.topItems.get(menu.topItems.size() - 1);
        EntryMenuItem bottom = (EntryMenuItem) menu.bottomMenuItems.get(menu.bottomMenuItems.size() - 1);
        // The listeners are called directly with the last items' targetId; each id must resolve to
        // that item's own URL even at the end of a long list.
        menu.menuItemClickListener.onItemClick(top.targetId);
        runUntil(() -> activity.getWideOverlayFragment() instanceof BaseWebFragment
                && top.menuInfo.url.equals(activity.getWideOverlayFragment().getArguments().getString("load_url")));
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        menu.linkClickListener.onItemClick(bottom.targetId);
        runUntil(() -> activity.getWideOverlayFragment() instanceof BaseWebFragment
                && bottom.menuInfo.url.equals(activity.getWideOverlayFragment().getArguments().getString("load_url")));
    }

    /** 24-39: a login change reloads the menu shown, and a menu page replaced earlier no longer answers it. */
    @Test
    public void loginChangeReloadsOnlyTheShownMenu() throws Exception {
        MainActivity activity = host.home();
        openFcTab(activity);
        // reset() replaces the tab's root fragment, leaving the first MenuFragment behind; the
        // second openFcTab returns the new one.
        activity.menuHolder.reset();
        MenuFragment shown = openFcTab(activity);
        List<Throwable> errors = new ArrayList<>();
        // Errors that reach RxJava's global handler are collected, so an empty list shows the
        // replaced fragment did not fail when the event arrived.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            shown.topItems.clear();
            EventBus.INSTANCE.post(new LoginChangedEvent());
            runUntil(() -> shown.topItems.size() == 3);
            assertEquals(List.of(), errors);
        } finally {
            // Clearing the handler in finally keeps later tests from reporting into this list.
            RxJavaPlugins.setErrorHandler(null);
        }
    }
}
