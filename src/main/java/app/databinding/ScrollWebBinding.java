/*
 * Abstract base that holds a container and a content view in one of three shapes. container is
 * typed Object because it holds either a RelativeBaseBinding or a View.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public abstract class ScrollWebBinding extends ViewDataBinding {
  public final Object container;

  public final View contentView;

  public ScrollWebBinding(Object _bindingComponent, View _root, RelativeBaseBinding container,
      LinearLayout contentView) {
    // This form reserves one observed local field for the container binding; the two view-only
    // forms reserve none.
    super(_bindingComponent, _root, 1);
    this.container = container;
    this.contentView = contentView;
  }

  public ScrollWebBinding(Object _bindingComponent, View _root, CustomTextView contentView,
      View container) {
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.contentView = contentView;
  }

  /**
   * SwipeWebViewBinding calls this form with its scroll view and its content layout.
   */
  public ScrollWebBinding(Object _bindingComponent, View _root, NestedScrollView container,
      LinearLayout contentView) {
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.contentView = contentView;
  }
}
