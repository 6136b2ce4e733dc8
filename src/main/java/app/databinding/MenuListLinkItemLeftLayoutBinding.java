/*
 * Gives the inflated menu_list_link_item_left_layout root a binding with no view fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for menu_list_link_item_left_layout: no view of it is read through a field, so only the root is mapped. */
public final class MenuListLinkItemLeftLayoutBinding extends BaseEmptyBinding {
    public MenuListLinkItemLeftLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ((View) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]).setTag(null);
        // Records this binding on the root so the binding can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }
}
