/*
 * Abstract binding base for a bottom tab, with no views of its own and no observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BottomTabBaseBinding extends ViewDataBinding {

    public BottomTabBaseBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
