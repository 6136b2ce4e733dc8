/*
 * Wraps the inflated fragment_qr_layout root in a binding that keeps no view fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for fragment_qr_layout: no view of it is read through a field, so only the root is mapped. */
public final class FragmentQrLayoutBinding extends BaseEmptyBinding {
    public FragmentQrLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ((View) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]).setTag(null);
        // Stores this binding on the root view so code holding only that view can get the binding
        // back.
        setRootTag(root);
        invalidateAll();
    }
}
