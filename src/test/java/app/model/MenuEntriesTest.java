/*
 * Parses FC menu rows with Gson and checks MenuEntries' banner lists and default values. Of the
 * three type "3" rows, the hidden one is dropped, the area "1" row becomes the only main banner,
 * and the area "3" row a sub banner.
 */
package app.model;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

import jp.co.jalmevel.emtgapp.api.entities.MenuFCResponse;

import org.junit.Test;

/** FC menu banners are the visible type "3" entries, split by area; absent flags read as "". */
public class MenuEntriesTest {

    @Test
    public void bannersAreSplitByAreaAndFlagsAreNeverNull() {
        MenuFCResponse[] rows = new Gson().fromJson("[{\"name\":\"main\",\"type\":\"3\",\"area\":\"1\",\"hidden\":\"0\"},"
                + "{\"name\":\"gone\",\"type\":\"3\",\"area\":\"1\",\"hidden\":\"1\"},"
                + "{\"name\":\"sub\",\"type\":\"3\",\"area\":\"3\"},"
                + "{\"name\":\"menu\",\"type\":\"1\",\"area\":\"1\"}]", MenuFCResponse[].class);
        MenuEntries entries = new MenuEntries(Arrays.asList(rows));

        List main = entries.getMainBanners();
        assertEquals(1, main.size());
        assertEquals("main", ((MenuEntries.NamedMenuEntry) main.get(0)).name);
        assertEquals("sub", ((MenuEntries.NamedMenuEntry) entries.getSubBanners().get(0)).name);
        // Index 3 is the type "1" row, whose JSON has no official field; it must read as an empty
        // string, not null.
        MenuEntries.NamedMenuEntry menu = entries.entries.get(3);
        assertEquals("", menu.official);
    }
}
