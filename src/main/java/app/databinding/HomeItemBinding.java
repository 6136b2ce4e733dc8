/*
 * Binds a home list item laid out in a RelativeLayout with a thumbnail, an icon view and a
 * members-only marker. Mapping fills four slots: the root at 0, which is not in the id table, and
 * the three views registered in the static block at 1 to 3. The root is passed up to the relative
 * base so it is reachable as rootLayout. The binding has no variables, so a rebind just clears the
 * dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.twicejapan.sp.R;

import jp.co.jalmevel.emtgapp.views.custom.HomeItemIconView;
import jp.co.jalmevel.emtgapp.views.custom.TopCropImageView;

public final class HomeItemBinding extends BaseRelativeBinding {

    public static final SparseIntArray sViewsWithIds;

    public HomeItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots cover the root plus the highest registered index, 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private HomeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RelativeLayout) bindings[0]);
        TopCropImageView homeThumbnail = (TopCropImageView) bindings[1];
        HomeItemIconView itemIcon = (HomeItemIconView) bindings[2];
        ImageView membersOnly = (ImageView) bindings[3];
        // rootLayout is the same view as slot 0, set by the base constructor before this line
        // runs.
        rootLayout.setTag(null);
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
        sViewsWithIds.put(R.id.home_thumbnail, 1);
        sViewsWithIds.put(R.id.item_icon, 2);
        sViewsWithIds.put(R.id.members_only, 3);
    }
}
