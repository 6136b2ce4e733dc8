package app.menu;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.twicejapan.sp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** SC-16: a category cell shows the category's name, and the new mark only for a new category. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MenuItemBinderTest {

    @Test
    public void cellShowsNameAndNewMarkOnlyWhenNew() {
        Application app = RuntimeEnvironment.getApplication();
        LayoutInflater inflater = LayoutInflater.from(app);
        MenuItemBinder binder = new MenuItemBinder(app, inflater);
        View cell = inflater.inflate(R.layout.menu_main_item_left_layout, new FrameLayout(app), false);

        binder.bindMainItem(cell, new CategoryMenuItem(new CategoryMenuItem.Category("Goods", "http://127.0.0.1:18080/img/blue.png", true),
                1, MenuListAdapter.MenuItemType.MENU_MAIN_ITEM_LEFT, 1, 1f));
        assertEquals("Goods", ((TextView) cell.findViewById(R.id.menu_list_main_item_category)).getText().toString());
        assertEquals(View.VISIBLE, cell.findViewById(R.id.menu_list_main_item_new_arrivals).getVisibility());

        binder.bindMainItem(cell, new CategoryMenuItem(new CategoryMenuItem.Category("Books", null, false),
                2, MenuListAdapter.MenuItemType.MENU_MAIN_ITEM_LEFT, 1, 1f));
        assertEquals("Books", ((TextView) cell.findViewById(R.id.menu_list_main_item_category)).getText().toString());
        assertEquals(View.GONE, cell.findViewById(R.id.menu_list_main_item_new_arrivals).getVisibility());
    }
}
