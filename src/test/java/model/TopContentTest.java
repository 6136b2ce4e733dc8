/*
 * Checks that TopContent groups API rows by the section number each one names, keeping the order
 * the rows arrived in. It also checks that asking for a section no row names gives an empty item
 * list rather than failing.
 */
package model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

import jp.co.jalmevel.emtgapp.api.entities.EmtgTopResponse;

import org.junit.Test;

/** Home sections: rows are grouped by the section they name, in API order. */
public class TopContentTest {

    @Test
    public void rowsGoToTheirSectionsAndAMissingSectionIsEmpty() {
        // Two section 4 rows sit around a section 1 row, so the expected order of ids 5 then 6
        // shows that grouping keeps API order across interleaved rows.
        EmtgTopResponse[] rows = new Gson().fromJson("[{\"section\":4,\"id\":\"5\"},"
                + "{\"section\":1,\"id\":\"1\"},{\"section\":4,\"id\":\"6\"}]", EmtgTopResponse[].class);
        TopContent content = new TopContent(Arrays.asList(rows));

        List<TopContent.Section.Item> news = content.section(4).items;
        assertEquals(2, news.size());
        assertEquals("5", news.get(0).id);
        assertEquals("6", news.get(1).id);
        assertEquals(1, content.section(1).items.size());
        // No row names section 5.
        assertTrue(content.section(5).items.isEmpty());
    }
}
