/*
 * Base for bindings that expose one view, stored once by the constructor as contentView; no data
 * fields are observed.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleViewBinding extends ViewDataBinding {

    @NonNull
    public final View contentView;
    public SingleViewBinding(Object bindingComponent, View root, View contentView
    ) {
        super(bindingComponent, root, 0);
        this.contentView = contentView;
    }
}
