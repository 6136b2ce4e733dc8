/*
 * Binds a menu header layout whose relative-layout root wraps one id-bearing linear layout. The
 * constructor maps two slots, gives the inner layout in slot 1 to the base class, clears the
 * root's layout tag, registers itself on the root and then marks itself dirty. Without variables
 * or observed fields, the binding pass only clears that dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.twicejapan.sp.R;

public final class MenuHeaderItemBindingImpl extends BaseLinearBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu_header_item_base_layout, 1);
    }

    public MenuHeaderItemBindingImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private MenuHeaderItemBindingImpl(DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        // Slot 1 holds the view with R.id.menu_header_item_base_layout, as set in sViewsWithIds;
        // slot 0 is the root, cast on the next line.
        super(bindingComponent, root, (android.widget.LinearLayout) bindings[1]
        );
        ((RelativeLayout) bindings[0]).setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No observable fields are registered, so a change never requests a rebind.
     */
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
}
