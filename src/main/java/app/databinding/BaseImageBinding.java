package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseImageBinding extends ViewDataBinding {

    public BaseImageBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
