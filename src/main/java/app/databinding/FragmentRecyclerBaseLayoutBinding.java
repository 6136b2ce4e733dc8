/*
 * Maps the inflated fragment_recycler_base_layout tree onto three fields: the SwipeRefreshLayout
 * root, a header container and a RecyclerView. No variables are bound, so the rebind cycle only
 * sets and clears mDirtyFlags: invalidateAll sets 0x1 and requests a rebind, and executeBindings
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.twicejapan.sp.R;

/** Binding for fragment_recycler_base_layout: a refreshable list under a header container. */
public final class FragmentRecyclerBaseLayoutBinding extends ViewDataBinding {
    /**
     * R.id.header_container goes to slot 1 and R.id.recycler_view to slot 2; the root needs no
     * entry, being slot 0.
     */
    public static final SparseIntArray sViewsWithIds;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final LinearLayout headerContainer;
    public final RecyclerView recyclerView;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_container, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    public FragmentRecyclerBaseLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns an array of 3: the root and the two views whose ids are in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentRecyclerBaseLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The root is the SwipeRefreshLayout itself, so slot 0 backs both this field and the tag
        // clearing below.
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[0];
        this.headerContainer = (LinearLayout) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        ((SwipeRefreshLayout) bindings[0]).setTag(null);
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
            // True from construction until executeBindings has run after the last invalidateAll.
            return mDirtyFlags != 0;
        }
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
}
