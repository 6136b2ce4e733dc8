/*
 * Exercises MenuItemBinder on its own. bindMainItem fills an inflated left-cell layout from a
 * CategoryMenuItem, and as an adapter the binder creates and binds holders over the items given to
 * replaceItems. The first test binds the same view twice, so both the name and the new mark must
 * be set on every bind, not only when the flag is true. The second test rebinds one holder to an
 * item with id 0 and checks that a click then reports nothing.
 */
package app.menu;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.twicejapan.sp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.list.ListItem;

/** A category cell shows the category's name, and the new mark only for a new category. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MenuItemBinderTest {

    @Test
    public void cellShowsNameAndNewMarkOnlyWhenNew() {
        Application app = RuntimeEnvironment.getApplication();
        LayoutInflater inflater = LayoutInflater.from(app);
        MenuItemBinder binder = new MenuItemBinder(app, inflater);
        View cell = inflater.inflate(R.layout.menu_main_item_left_layout, new FrameLayout(app), false);

        // The Category takes a name, an image URL and a new flag, and true must show the
        // new-arrivals mark.
        binder.bindMainItem(cell, new CategoryMenuItem(new CategoryMenuItem.Category("Goods", "http://127.0.0.1:18080/img/blue.png", true),
                1, MenuListAdapter.MenuItemType.MENU_MAIN_ITEM_LEFT, 1, 1f));
        assertEquals("Goods", ((TextView) cell.findViewById(R.id.menu_list_main_item_category)).getText().toString());
        assertEquals(View.VISIBLE, cell.findViewById(R.id.menu_list_main_item_new_arrivals).getVisibility());

        // The same cell is reused, so the mark going GONE shows a false flag clears it rather than
        // leaving the previous state.
        binder.bindMainItem(cell, new CategoryMenuItem(new CategoryMenuItem.Category("Books", null, false),
                2, MenuListAdapter.MenuItemType.MENU_MAIN_ITEM_LEFT, 1, 1f));
        assertEquals("Books", ((TextView) cell.findViewById(R.id.menu_list_main_item_category)).getText().toString());
        assertEquals(View.GONE, cell.findViewById(R.id.menu_list_main_item_new_arrivals).getVisibility());
    }

    /** 24-8: a cell rebound to an item with no target no longer reports the earlier item's id. */
    @Test
    public void cellReboundToItemWithoutTargetReportsNoTap() {
        Application app = RuntimeEnvironment.getApplication();
        MenuItemBinder binder = new MenuItemBinder(app, LayoutInflater.from(app));
        // itemWidth is set by hand because nothing in this test computes it.
        binder.itemWidth = 100;
        List<Integer> taps = new ArrayList<>();
        binder.itemClickListener = taps::add;
        ArrayList<ListItem> items = new ArrayList<>();
        // The loop adds ids 3 and then 0, and the id-0 item is the one with no target.
        for (int id = 3; id >= 0; id -= 3) {
            items.add(new CategoryMenuItem(new CategoryMenuItem.Category("Goods", null, false), id,
                    MenuListAdapter.MenuItemType.MENU_MAIN_ITEM_LEFT, 1, 1f));
        }
        binder.replaceItems(items);
        RecyclerView.ViewHolder holder = binder.onCreateViewHolder(new FrameLayout(app), 1);
        binder.onBindViewHolder(holder, 0);
        // Binding position 1 after position 0 on one holder reproduces a recycled view.
        binder.onBindViewHolder(holder, 1);
        holder.itemView.performClick();
        // No tap may be recorded, so the click handling from the id-3 bind must not survive the
        // rebind.
        assertEquals(List.of(), taps);
    }
}
