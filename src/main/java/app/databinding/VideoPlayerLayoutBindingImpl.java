/*
 * Binds a video player frame that includes a thumbnail layout as a child binding, and keeps the
 * two in step. mapBindings inflates the include into slot 1 and fills slots 2 to 6 from the id
 * table. The constructor stores the child, links it with setContainedBinding and registers the
 * parent on the root. After that, invalidation, pending checks, the lifecycle owner and binding
 * passes each go to this binding first and then to the child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.twicejapan.sp.R;

public final class VideoPlayerLayoutBindingImpl extends BaseItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The root at index 0 contains one include, tagged thumbnail_layout; its binding lands in
        // slot 1 and is built from R.layout.thumbnail_layout.
        sIncludes.setIncludes(0, new String[]{"thumbnail_layout"}, new int[]{1}, new int[]{R.layout.thumbnail_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.control_buttons, 2);
        sViewsWithIds.put(R.id.btn_back, 3);
        sViewsWithIds.put(R.id.btn_play, 4);
        sViewsWithIds.put(R.id.loading_indicator, 5);
        sViewsWithIds.put(R.id.txt_err, 6);
    }
    @NonNull
    public final TopCropThumbnailBinding includedLayout;

    public VideoPlayerLayoutBindingImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private VideoPlayerLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
                                         Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[0]
        );
        this.rootLayout.setTag(null);
        // Must be assigned before invalidateAll below, which calls includedLayout.invalidateAll
        // and would otherwise meet a null field.
        this.includedLayout = (TopCropThumbnailBinding) bindings[1];
        setContainedBinding(this.includedLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the included one has changes not yet
        // applied.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedLayout.setLifecycleOwner(lifecycleOwner);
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
        // Runs the child's pending bindings after clearing this binding's own flag.
        executeBindingsOn(includedLayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
