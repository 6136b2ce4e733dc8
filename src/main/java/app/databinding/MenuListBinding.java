/*
 * Binds a menu screen whose root frame holds a menu recycler view, an error view with an update
 * button, and a loading frame. Only the loading frame in slot 4 is handed to the base class; the
 * other views found by id are cast and dropped. With no variables or includes, the binding tracks
 * one dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.twicejapan.sp.R;

import jp.co.jalmevel.emtgapp.views.custom.CustomButton;

public final class MenuListBinding extends BaseMenuBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 follow these ids, and slot 0 is the root frame, which gives mapBindings its
        // count of 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerViewMenu, 1);
        sViewsWithIds.put(R.id.errorView, 2);
        sViewsWithIds.put(R.id.updateBtn, 3);
        sViewsWithIds.put(R.id.now_loading, 4);
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public MenuListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private MenuListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives now_loading from slot 4, not the root.
        super(bindingComponent, root, (FrameLayout) bindings[4]);
        // views that are bound by id but kept in no field are only type-checked
        NestedScrollView errorView = (NestedScrollView) bindings[2];
        RecyclerView recyclerViewMenu = (RecyclerView) bindings[1];
        CustomButton updateButton = (CustomButton) bindings[3];
        ((FrameLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view for later lookup.
        setRootTag(root);
        // Starts dirty so the first pass runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag means a rebind was requested and has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound to views, so clearing the flag is the entire pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observed fields, so no change is reported.
        return false;
    }
}
