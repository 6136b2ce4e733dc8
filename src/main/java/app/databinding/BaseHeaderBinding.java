/*
 * Abstract binding base that keeps only a header group, typed as ViewGroup so layouts with
 * different container types can share it.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public abstract class BaseHeaderBinding extends ViewDataBinding {
    /** The layout's header group: a FrameLayout or a RelativeLayout. */
    public final ViewGroup headerLayout;

    public BaseHeaderBinding(Object bindingComponent, View root, ViewGroup headerLayout) {
        super(bindingComponent, root, 0);
        this.headerLayout = headerLayout;
    }
}
