/*
 * Abstract binding base that exposes one frame layout, supplied by the subclass constructor, as
 * the public field root.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout root;

    public FrameBinding(Object _bindingComponent, View _root, FrameLayout root) {
        // Zero observed local fields.
        super(_bindingComponent, _root, 0);
        this.root = root;
    }
}
