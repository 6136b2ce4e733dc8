/*
 * Abstract binding base that keeps a single FrameLayout, nowLoadingView, handed in by the
 * subclass, and declares no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class BaseMenuBinding extends ViewDataBinding {
    public final FrameLayout nowLoadingView;

    public BaseMenuBinding(Object bindingComponent, View root, FrameLayout nowLoadingView) {
        super(bindingComponent, root, 0);
        this.nowLoadingView = nowLoadingView;
    }
}
