/*
 * Binds a menu row whose root is a RelativeLayout and whose category text sits in slot 1, tracking
 * only whether a rebind is pending. The public constructor maps the views once through
 * sViewsWithIds, and invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under
 * the binding's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.twicejapan.sp.R;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

/**
 * Binding for a menu row: a RelativeLayout root in slot 0 and a category text view in slot 1.
 */
public final class MenuListOtherItemRightLayoutBinding extends BaseRelativeBinding {

    /**
     * Holds the single id-to-slot pair that mapBindings uses to place the category view at index
     * 1.
     */
    public static final SparseIntArray sViewsWithIds;

    public MenuListOtherItemRightLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // A count of 2 means the root plus one id. Adding an id to sViewsWithIds needs a larger
        // count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private MenuListOtherItemRightLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root itself, and it is handed to BaseRelativeBinding.
        super(bindingComponent, root, (RelativeLayout) bindings[0]);
        CustomTextView category = (CustomTextView) bindings[1];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resetting to 0x1 marks the binding stale. requestRebind then schedules
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings runs, since the field starts as all
            // ones and invalidateAll sets it to 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as accepted, yet nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is all a rebind does here, because no variables or expressions are
        // bound.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // A static block runs once at class load, before any constructor, so the table is ready
        // for mapBindings even though it appears last.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu_list_other_item_category, 1);
    }
}
