/*
 * Holds the LinearLayout root that a subclass takes from its mapped views and passes in, and
 * exposes it as a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class BaseLinearBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;

    public BaseLinearBinding(Object bindingComponent, View root, LinearLayout rootLayout) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
    }
}
