/*
 * Holds the RelativeLayout root that a subclass takes from its mapped views and passes in, and
 * exposes it as a final field for callers.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class BaseRelativeBinding extends ViewDataBinding {

    public final RelativeLayout rootLayout;

    public BaseRelativeBinding(Object bindingComponent, View root, RelativeLayout rootLayout) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
    }
}
