/*
 * Abstract base that holds an included BaseLayoutBinding in contentBinding and reserves one
 * observed local field for it with ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IncludeBaseBinding extends ViewDataBinding {
  public final BaseLayoutBinding contentBinding;

  public IncludeBaseBinding(Object _bindingComponent, View _root,
      BaseLayoutBinding contentBinding) {
    super(_bindingComponent, _root, 1);
    this.contentBinding = contentBinding;
  }
}
