/*
 * Binds one schedule list item with a LinearLayout root. Mapping fills ten slots: the root at 0
 * and nine views found by id at 1 to 9. The date text at slot 3 and the header at slot 1 go to the
 * base class in that order, and the other slots are read here. The binding has no variables, so
 * its rebind only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.twicejapan.sp.R;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public final class ScheduleItemBinding extends ScheduleItemBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    public ScheduleItemBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots cover the root plus the highest registered index, 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private ScheduleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the date text, slot 3, before the header view, slot 1, which
        // is the reverse of their slot order.
        super(bindingComponent, root, (CustomTextView) bindings[3], (View) bindings[1]);
        View categoryBorder = (View) bindings[5];
        CustomTextView categoryName = (CustomTextView) bindings[4];
        CustomTextView desc = (CustomTextView) bindings[8];
        ImageView image = (ImageView) bindings[6];
        ImageView imageDummy = (ImageView) bindings[9];
        View separator = (View) bindings[2];
        CustomTextView title = (CustomTextView) bindings[7];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.separator, 2);
        sViewsWithIds.put(R.id.date, 3);
        sViewsWithIds.put(R.id.category_name, 4);
        sViewsWithIds.put(R.id.category_border, 5);
        sViewsWithIds.put(R.id.image, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.desc, 8);
        sViewsWithIds.put(R.id.image_dummy, 9);
    }
}
