/*
 * Binds a FrameLayout root holding an included thumbnail layout, a title and a status text. The
 * thumbnail binding is a child: invalidateAll, hasPendingBindings and executeBindings each act on
 * this binding's own flag and then forward to the child, so both rebind together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.twicejapan.sp.R;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

/** Binding for video_content_layout: the included thumbnail, a title and a status line. */
public final class VideoContentLayoutBinding extends VideoPlayerBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        // Sized for the four slots; setIncludes at index 0 places the include inside the root view
        // and puts its binding into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"thumbnail_layout"}, new int[] {1}, new int[] {R.layout.thumbnail_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.status_text, 3);
    }

    public VideoContentLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private VideoContentLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the static tables: 0 root, 1 thumbnail binding, 2 title, 3 status.
        // A type mismatch throws ClassCastException here.
        super(bindingComponent, root, (FrameLayout) bindings[0], (CustomTextView) bindings[2],
                (TopCropThumbnailBinding) bindings[1], (CustomTextView) bindings[3]);
        frameLayout.setTag(null);
        // Registers this binding as the thumbnail binding's container, so a rebind the thumbnail
        // requests is routed through this binding.
        setContainedBinding(thumbnailLayoutBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        thumbnailLayoutBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The own flag is checked first; when it is clear, pending work in the thumbnail still
        // counts.
        return thumbnailLayoutBinding.hasPendingBindings();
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
        executeBindingsOn(thumbnailLayoutBinding);
    }
}
