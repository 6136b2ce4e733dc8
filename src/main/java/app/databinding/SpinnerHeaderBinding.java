/*
 * Base for bindings that expose a linear and a relative container, each stored once by the
 * constructor. 0 in the super call means no data fields are observed.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class SpinnerHeaderBinding extends ViewDataBinding {

    public final LinearLayout linearLayout;
    public final RelativeLayout relativeLayout;
    public SpinnerHeaderBinding(Object bindingComponent, View root, LinearLayout linearLayout, RelativeLayout relativeLayout
    ) {
        super(bindingComponent, root, 0);
        this.linearLayout = linearLayout;
        this.relativeLayout = relativeLayout;
    }
}
