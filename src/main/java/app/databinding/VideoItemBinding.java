/*
 * Binds one video list item whose FrameLayout root is passed to an item base class as rootLayout.
 * Mapping fills ten slots: the root at 0, then the thumbnail, title, start-time views, play
 * controls and separator at 1 to 9 by id. The constructor casts each slot to its expected widget
 * type, so a layout change that alters a view's class shows up as a ClassCastException here. No
 * variables are bound, so rebinding only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.twicejapan.sp.R;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;
import jp.co.jalmevel.emtgapp.views.custom.TopCropImageView;

public final class VideoItemBinding extends BaseItemBinding {

    public static final SparseIntArray sViewsWithIds;

    public VideoItemBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the highest registered index is 9, the separator, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private VideoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[0]);
        // The three buttons occupy slots 6, 7 and 8 in play, pause, replay order, which is not the
        // order they are read here.
        ImageView btnPause = (ImageView) bindings[7];
        ImageView btnPlay = (ImageView) bindings[6];
        ImageView btnReplay = (ImageView) bindings[8];
        LinearLayout controlButtons = (LinearLayout) bindings[5];
        View separator = (View) bindings[9];
        CustomTextView startTime = (CustomTextView) bindings[4];
        LinearLayout startTimeBase = (LinearLayout) bindings[3];
        TopCropImageView thumbnail = (TopCropImageView) bindings[1];
        CustomTextView title = (CustomTextView) bindings[2];
        // rootLayout was set from slot 0 by the base constructor, so this clears the root view's
        // tag.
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
        sViewsWithIds.put(R.id.thumbnail, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.start_time_base, 3);
        sViewsWithIds.put(R.id.start_time, 4);
        sViewsWithIds.put(R.id.control_buttons, 5);
        sViewsWithIds.put(R.id.btn_play, 6);
        sViewsWithIds.put(R.id.btn_pause, 7);
        sViewsWithIds.put(R.id.btn_replay, 8);
        sViewsWithIds.put(R.id.separator, 9);
    }
}
