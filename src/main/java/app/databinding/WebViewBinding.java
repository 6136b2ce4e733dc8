/*
 * Binds a web screen made of a root relative layout, a linear layout that includes a back header
 * layout, and views found by id: a toolbar, header text, swipe refresh, web view, error view,
 * update button and loading frame. Only the included binding and its linear layout reach the base
 * class. The included binding, read back through the base field container, is registered as a
 * child and receives invalidation, pending checks, execution and the lifecycle owner. The dirty
 * flags use 0x2 for a full invalidation and 0x1 for a change the child reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.twicejapan.sp.R;

import jp.co.jalmevel.emtgapp.views.custom.CustomButton;
import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;
import jp.co.jalmevel.emtgapp.views.custom.WebViewToolBar;

public final class WebViewBinding extends ScrollWebBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: slot 0 is the root, slot 1 the linear layout, slot 2 the included binding,
        // and slots 3 to 9 the ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The include sits inside the slot 1 view, not the root, and its binding lands in slot 2.
        sIncludes.setIncludes(
            1, new String[] {"layout_header_back"},
            new int[] {2}, new int[] {R.layout.layout_header_back});
        // Maps the seven ids to slots 3 to 9 in order, so updateButton is slot 8 and now_loading
        // is slot 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.webview_header, 4);
        sViewsWithIds.put(R.id.swipe_refresh, 5);
        sViewsWithIds.put(R.id.web_view, 6);
        sViewsWithIds.put(R.id.error_view, 7);
        sViewsWithIds.put(R.id.updateButton, 8);
        sViewsWithIds.put(R.id.now_loading, 9);
    }

    public WebViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the ten-entry array from the include table and the id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class keeps slot 2 as container and also receives slot 1; each later cast of
        // container to RelativeBaseBinding relies on it holding this slot 2 binding.
        super(bindingComponent, root, (RelativeBaseBinding) bindings[2],
                (LinearLayout) bindings[1]);
        // views that are bound by id but kept in no field are only type-checked
        LinearLayout errorView = (LinearLayout) bindings[7];
        FrameLayout nowLoading = (FrameLayout) bindings[9];
        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) bindings[5];
        WebViewToolBar toolBar = (WebViewToolBar) bindings[3];
        CustomButton updateButton = (CustomButton) bindings[8];
        WebView webView = (WebView) bindings[6];
        CustomTextView webviewHeader = (CustomTextView) bindings[4];
        // Links the header binding to this binding as its container.
        setContainedBinding((RelativeBaseBinding) container);
        ((RelativeLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // Stores this binding on the root view for later lookup.
        setRootTag(root);
        // Starts dirty so the first pass runs for this binding and the header.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation and leaves 0x1 for header changes.
                mDirtyFlags = 0x2L;
        }
        ((RelativeBaseBinding) container).invalidateAll();
        // Schedules the pass after both this binding and the header are marked dirty.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header binding makes this binding pending too.
        if (((RelativeBaseBinding) container).hasPendingBindings()) {
            return true;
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
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings within this pass.
        ViewDataBinding.executeBindingsOn((RelativeBaseBinding) container);
    }
    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Local field 0 is treated as the header container; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeContainer((RelativeBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContainer(RelativeBaseBinding ContainerObj, int fieldId) {
        // field id 0 stands for a change of any field
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: flags of 0x2 after invalidateAll become 0x3 when the header reports
                    // a change with field id 0, and executeBindings clears both bits.
                    mDirtyFlags |= 0x1L;
            }
            // True reports that the change needs a rebind.
            return true;
        }
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The base class gets the owner first, then the header binding receives the same one.
        super.setLifecycleOwner(lifecycleOwner);
        ((RelativeBaseBinding) container).setLifecycleOwner(lifecycleOwner);
    }
}
