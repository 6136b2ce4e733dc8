/*
 * Binds a full-screen photo detail layout: a root frame holding a view pager and a toolbar. The
 * pager is handed to the base class, the toolbar is only cast, and the root's tag is cleared. With
 * no variables or includes, one dirty flag set by invalidateAll and cleared by executeBindings is
 * all the binding tracks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.twicejapan.sp.R;

import jp.co.jalmevel.emtgapp.views.custom.MovieToolBar;

public final class PhotoDetailBinding extends PagerBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // photo_detail_fullscreen_base fills slot 1 and is passed on as a ViewPager; toolbar fills
        // slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.photo_detail_fullscreen_base, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public PhotoDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root frame plus the two ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private PhotoDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the only view the base class receives.
        super(bindingComponent, root, 0,
                (ViewPager) bindings[1]);
        // views that are bound by id but kept in no field are only type-checked
        MovieToolBar toolBar = (MovieToolBar) bindings[2];
        ((FrameLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view for later lookup.
        setRootTag(root);
        // Starts dirty so the first pass runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit set here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a pass is still owed.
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
            // No expressions are bound, so clearing the flag finishes the pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observed fields, so no change is reported.
        return false;
    }
}
