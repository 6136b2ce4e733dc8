package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for bindings with no named views. It passes 0 observable fields up.
 */
public abstract class BaseEmptyBinding extends ViewDataBinding {

    public static final int ZERO;

    static {
        ZERO = 0;
    }

    public BaseEmptyBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
