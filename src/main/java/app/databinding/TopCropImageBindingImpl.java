/*
 * Binds a layout whose root is itself a TopCropImageView and exposes it as contentView through
 * SingleViewBinding. The constructor maps one slot, passes the root on, clears its layout tag,
 * registers the binding on it and marks it dirty. With no variables, the binding pass only clears
 * that flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.co.jalmevel.emtgapp.views.custom.TopCropImageView;

public final class TopCropImageBindingImpl extends SingleViewBinding {

    public TopCropImageBindingImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot and no id table: the root is the only view mapped, in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private TopCropImageBindingImpl(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        // contentView and the root are the same object here, so clearing contentView's tag clears
        // the root's layout tag.
        super(bindingComponent, root, (TopCropImageView) bindings[0]
        );
        ((TopCropImageView) this.contentView).setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
}
