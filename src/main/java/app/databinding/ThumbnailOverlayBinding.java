/*
 * Binds a thumbnail layout in which a top-crop image and an overlay image sit inside a root frame.
 * It extends the thumbnail binding base and passes the image in slot 1 as the thumbnail field,
 * while the overlay in slot 2 is only cast. With no variables, invalidateAll sets the one dirty
 * bit and schedules a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.twicejapan.sp.R;

import jp.co.jalmevel.emtgapp.views.custom.TopCropImageView;

public final class ThumbnailOverlayBinding extends TopCropThumbnailBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 holds thumbnail and slot 2 holds thumbnail_overlay; slot 0 is the root, giving
        // three slots in total.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thumbnail, 1);
        sViewsWithIds.put(R.id.thumbnail_overlay, 2);
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ThumbnailOverlayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ThumbnailOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes the base field thumbnail.
        super(bindingComponent, root, (TopCropImageView) bindings[1]);
        // views that are bound by id but kept in no field are only type-checked
        ImageView thumbnailOverlay = (ImageView) bindings[2];
        ((FrameLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view for later lookup.
        setRootTag(root);
        // Starts dirty so the first pass runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // A nonzero flag means a pass was requested but has not run.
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
            // Nothing is bound to views, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observed fields, so no change is reported.
        return false;
    }
}
