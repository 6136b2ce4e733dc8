package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MenuListItemBinding extends ViewDataBinding {

    public MenuListItemBinding(Object bindingComponent, View root) {
        // Zero local field slots, so this binding observes no fields.
        super(bindingComponent, root, 0);
    }
}
