/*
 * Binds the movie tool bar: a LinearLayout root with one close button exposed as a field. There
 * are no variables, so a single dirty flag is the only state: invalidateAll sets it,
 * executeBindings clears it, and the instance lock guards it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.twicejapan.sp.R;

/** Binding for view_movie_fragment_tool_bar: the movie tool bar. */
public final class ViewMovieFragmentToolBarBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds;
    public final TextView closeButton;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_button, 1);
    }

    public ViewMovieFragmentToolBarBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the close button at 1, taken from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ViewMovieFragmentToolBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable can ever reach onFieldChange.
        super(bindingComponent, root, 0);
        this.closeButton = (TextView) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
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
            // Returning inside the synchronized block still releases the lock on exit.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id without storing anything.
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
