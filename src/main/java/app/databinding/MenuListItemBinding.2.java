package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

abstract class BaseLayoutBinding2 extends ViewDataBinding {

    public BaseLayoutBinding2(Object bindingComponent, View root) {
        // Zero local field slots, so this binding observes no fields.
        super(bindingComponent, root, 0);
    }
}
