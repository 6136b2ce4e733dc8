/*
 * Data binding for the main screen. The constructor maps the views once and keeps the bottom menu.
 * The layout has no variables, so a rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.twicejapan.sp.R;

import jp.co.jalmevel.emtgapp.views.custom.BottomMenu;

/** Binding for activity_main: the main screen with its bottom menu. */
public final class ActivityMainBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds;
    public final BottomMenu bottomMenu;
    /**
     * Starts with every bit set; invalidateAll in the constructor narrows it to bit 0, and
     * executeBindings clears that bit.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_menu, 1);
    }

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        // Array size 2: slot 0 holds the root and slot 1 the bottom menu, as sViewsWithIds maps
        // it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.bottomMenu = (BottomMenu) bindings[1];
        ((FrameLayout) bindings[0]).setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and ignores the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing to bind, clearing the flags is the whole pass; hasPendingBindings then
            // reports false.
            mDirtyFlags = 0;
        }
    }
}
