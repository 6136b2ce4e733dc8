/*
 * Inflates a layout through DataBindingUtil and checks that its include is bound to the included
 * layout's binding class. It then calls the generated mapper directly to show that getDataBinder
 * is decided by the root view's tag. A layout id of 0 gives null, a tag naming a different layout
 * throws IllegalArgumentException, and a missing tag throws. getLayoutId maps a full tag string
 * back to its layout id.
 */
package jp.co.jalmevel.emtgapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.databinding.MenuListItemBinding;
import app.databinding.MenuMainBinding;

import com.twicejapan.sp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Every screen: layouts are bound through the generated mapper, which the root tag decides. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBinderMapperImplTest {

    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void inflatedLayoutIsBoundWithItsInclude() {
        MenuMainBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.menu_main_item_right_layout, new FrameLayout(context), false);
        // the included menu_main_item_view gets the Mapper's class for it, with its views found
        MenuListItemBinding item = (MenuListItemBinding) binding.frameLayoutBinding;
        // The include's root is a direct child of the outer binding's root.
        assertSame(binding.getRoot(), item.getRoot().getParent());
        assertNotNull(item.getRoot().findViewById(R.id.menu_list_main_item_category));
        // Binding has reset the root's layout tag to null after reading it.
        assertNull(binding.getRoot().getTag());
    }

    @Test
    public void rootTagDecides() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = new View(context);
        // Layout id 0 gives null even though the view has no tag at all.
        assertNull(mapper.getDataBinder(null, view, 0));
        view.setTag("layout/fragment_menu_0");
        // The tag names fragment_menu while fragment_home is asked for, so the mismatch throws.
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, view, R.layout.fragment_home));
        view.setTag(null);
        // IllegalArgumentException is itself a RuntimeException, so this assertion accepts either
        // exception for a missing tag.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, view, R.layout.fragment_home));
        // The whole tag string, including its "_0" suffix, is the key that maps to the layout id.
        assertEquals(R.layout.video_content_layout_2, mapper.getLayoutId("layout/video_content_layout_2_0"));
    }
}
