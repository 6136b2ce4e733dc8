/*
 * Base binding for a menu item that exposes the binding of its included view; subclasses map the
 * views and pass that binding to this constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MenuMainItemBinding extends ViewDataBinding {
    /** Binding of the included menu_main_item_view. */
    public final FrameLayoutBinding frameLayoutBinding;

    public MenuMainItemBinding(Object bindingComponent, View root, FrameLayoutBinding frameLayoutBinding) {
        // One local field: the included item.
        super(bindingComponent, root, 1);
        this.frameLayoutBinding = frameLayoutBinding;
    }
}
