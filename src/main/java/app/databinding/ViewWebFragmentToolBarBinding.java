/*
 * Binds the web tool bar: a LinearLayout root plus eleven views, each exposed as a public final
 * field for the web page to wire up. Mapping goes through sViewsWithIds into a twelve-slot array.
 * The layout has no variables, so one dirty flag under the instance lock is the binding's only
 * state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.twicejapan.sp.R;

/** Binding for view_web_fragment_tool_bar: the web tool bar and its buttons. */
public final class ViewWebFragmentToolBarBinding extends ViewDataBinding {
    /**
     * Keys are view ids and values are slot indexes 1 to 11; slot 0 is kept for the root.
     */
    public static final SparseIntArray sViewsWithIds;
    public final View headerView;
    public final FrameLayout knobView;
    public final View closeKnob;
    public final LinearLayout toolbarLayout;
    public final TextView closeButton;
    public final TextView navigationButton;
    public final TextView actionButton;
    public final TextView menuButton;
    public final TextView backButton;
    public final TextView forwardButton;
    public final TextView reloadButton;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_view, 1);
        sViewsWithIds.put(R.id.knob_view, 2);
        sViewsWithIds.put(R.id.close_knob, 3);
        sViewsWithIds.put(R.id.toolbar_layout, 4);
        sViewsWithIds.put(R.id.close_button, 5);
        sViewsWithIds.put(R.id.navigation_button, 6);
        sViewsWithIds.put(R.id.action_button, 7);
        sViewsWithIds.put(R.id.menu_button, 8);
        sViewsWithIds.put(R.id.back_button, 9);
        sViewsWithIds.put(R.id.forward_button, 10);
        sViewsWithIds.put(R.id.reload_button, 11);
    }

    public ViewWebFragmentToolBarBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the root plus the eleven ids in sViewsWithIds. The count must be at least
        // the highest index plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ViewWebFragmentToolBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each slot index must match the id mapped to it above; for example back_button at 9
        // becomes backButton. A shifted index assigns the wrong view or throws ClassCastException.
        this.headerView = (View) bindings[1];
        this.knobView = (FrameLayout) bindings[2];
        this.closeKnob = (View) bindings[3];
        this.toolbarLayout = (LinearLayout) bindings[4];
        this.closeButton = (TextView) bindings[5];
        this.navigationButton = (TextView) bindings[6];
        this.actionButton = (TextView) bindings[7];
        this.menuButton = (TextView) bindings[8];
        this.backButton = (TextView) bindings[9];
        this.forwardButton = (TextView) bindings[10];
        this.reloadButton = (TextView) bindings[11];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, so the first scheduled bind sees a complete
        // binding.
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
            // True from construction until executeBindings runs, because the constructor's
            // invalidateAll leaves the flag at 1.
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
