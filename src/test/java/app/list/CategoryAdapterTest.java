/*
 * Checks how CategoryAdapter sizes grid cells when it creates a view holder. The parent's measured
 * width is divided by the column count to give itemWidth, and the leftover pixels are split
 * between the parent's left and right padding.
 */
package app.list;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Grid layout: the list width is split over the columns and the rest becomes side padding. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CategoryAdapterTest {

    @Test
    public void widthIsSplitOverColumnsWithTheRestAsPadding() {
        CategoryAdapter adapter = new CategoryAdapter(RuntimeEnvironment.getApplication(),
                LayoutInflater.from(RuntimeEnvironment.getApplication()));
        adapter.columns = 3;
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        parent.measure(View.MeasureSpec.makeMeasureSpec(1082, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));

        // Creating a holder is the step that reads the parent's width and sets both itemWidth and
        // the padding, which is why the parent is measured first.
        adapter.onCreateViewHolder(parent, 0);

        // 1082 / 3 gives 360 with 2 pixels left over, and those 2 pixels become 1 on each side.
        assertEquals(360, adapter.itemWidth);
        assertEquals(1, parent.getPaddingLeft());
        assertEquals(1, parent.getPaddingRight());
    }
}
