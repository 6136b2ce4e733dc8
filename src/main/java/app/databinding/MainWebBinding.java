/*
 * Binds the main web screen: a RelativeLayout root holding a container, two web-view sections each
 * with its own toolbar, and a bottom navigation view. Six views are found by id and placed in
 * slots 1 to 6 of a seven-slot array. The private constructor hands them to the base class in its
 * parameter order, not in slot order. There are no variables, so rebinding only clears the dirty
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.twicejapan.sp.R;

import jp.co.jalmevel.emtgapp.views.custom.WebViewToolBar;

public final class MainWebBinding extends MainWebBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    public MainWebBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private MainWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order 6 (the bottom navigation), then 1, 2, 4, 3 and 5. Each
        // cast must match the type of that id's view in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, (BottomNavigationView) bindings[6], (FrameLayout) bindings[1], (LinearLayout) bindings[2], (LinearLayout) bindings[4], (WebViewToolBar) bindings[3], (WebViewToolBar) bindings[5]);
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
        sViewsWithIds.put(R.id.container, 1);
        // The two web-view sections sit at slots 2 and 4, each followed by its toolbar at 3 and 5.
        sViewsWithIds.put(R.id.emtghelperlib_webview_r, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.emtghelperlib_webview_r_push, 4);
        sViewsWithIds.put(R.id.toolbar_push, 5);
        sViewsWithIds.put(R.id.bottom_nav, 6);
    }
}
