/*
 * Abstract binding base for an item layout that keeps only its root FrameLayout. A second
 * constructor takes the full set of show-item views and a field count but still stores just the
 * root.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;
import jp.co.jalmevel.emtgapp.views.custom.TopCropImageView;

public abstract class BaseItemBinding extends ViewDataBinding {
    /** The item's root FrameLayout. */
    public final FrameLayout rootLayout;

    public BaseItemBinding(Object bindingComponent, View root, FrameLayout rootLayout) {
        // This constructor fixes the observed field count at 0.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
    }

    /** For the show item: its other views are type-checked by the caller and not kept here. */
    public BaseItemBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout rootLayout,
            CustomTextView eventEndTime, CustomTextView eventStartTime, CustomTextView haihun,
            TopCropImageView newsThumbnail, CustomTextView place, LinearLayout primaryLayout,
            CustomTextView secondaryEventStartTime, LinearLayout showsMainLayout, LinearLayout thumbnailLayout,
            CustomTextView title) {
        // The count goes straight to ViewDataBinding, unlike in the constructor above.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }
}
