/*
 * Abstract base that keeps in relativeLayout the root RelativeLayout a subclass hands in, and
 * registers zero observed local fields with ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class RelativeBaseBinding extends ViewDataBinding {
  public final RelativeLayout relativeLayout;

  public RelativeBaseBinding(Object _bindingComponent, View _root,
      RelativeLayout relativeLayout) {
    super(_bindingComponent, _root, 0);
    this.relativeLayout = relativeLayout;
  }
}
