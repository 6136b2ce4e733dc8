/*
 * Binds an event header layout whose root frame holds an included thumbnail layout and two text
 * views found by id. The constructor maps the view tree into a four-slot array and hands the root
 * frame to the base class. It keeps the included thumbnail binding as a child and marks everything
 * dirty. Invalidation, pending checks, execution and the lifecycle owner are passed on to that
 * child. This binding's own dirty flag only records that a rebind was requested.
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

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public final class EventHeaderBinding extends BaseHeaderBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: slot 0 is the root frame, slot 1 the included thumbnail binding, and slots 2
        // and 3 the text views mapped by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The view in slot 0 contains the include named thumbnail_layout, and its binding is
        // placed in slot 1.
        sIncludes.setIncludes(
            0, new String[] {"thumbnail_layout"},
            new int[] {1}, new int[] {R.layout.thumbnail_layout});
        // Maps each view id to its slot, so mapBindings puts start_date into bindings[2] and title
        // into bindings[3].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start_date, 2);
        sViewsWithIds.put(R.id.title, 3);
    }

    @NonNull
    public final TopCropThumbnailBinding thumbnailBinding;

    public EventHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills a four-entry array from the include
        // table and the id map before the private constructor runs.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private EventHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
          // Slot 0 is stored by the base class as headerLayout, which the tag-clearing line below
          // reads back.
          super(bindingComponent, root, (FrameLayout) bindings[0]);
        // views that are bound by id but kept in no field are only type-checked
        CustomTextView startDateView = (CustomTextView) bindings[2];
        CustomTextView titleView = (CustomTextView) bindings[3];
        ((FrameLayout) this.headerLayout).setTag(null);
        // The included binding is kept here so later calls can be passed on to it;
        // setContainedBinding links it to this binding.
        this.thumbnailBinding = (TopCropThumbnailBinding) bindings[1];
        setContainedBinding(thumbnailBinding);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Starts fully dirty so the first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The child is invalidated too, so the next pass of this binding also refreshes the
        // thumbnail.
        thumbnailBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flag is
        // clear.
        if (thumbnailBinding.hasPendingBindings()) {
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
        // Runs the thumbnail binding's pending work within this same pass.
        ViewDataBinding.executeBindingsOn(thumbnailBinding);
    }
    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observed fields are registered, so no change is ever reported.
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included thumbnail binding gets the same lifecycle owner as this one.
        thumbnailBinding.setLifecycleOwner(lifecycleOwner);
    }
}
