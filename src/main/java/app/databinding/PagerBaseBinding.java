/*
 * Abstract base whose pager field holds either an included binding, with an observed-field count
 * chosen by the caller, or a ViewPager, with zero observed fields. It is typed Object so that it
 * can hold both.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class PagerBaseBinding extends ViewDataBinding {
  public final Object pager;

  public PagerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Object pager) {
    // HomeFragmentBinding passes 1 here for its included header binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
  }

  public PagerBaseBinding(Object _bindingComponent, View _root, ViewPager pager) {
    super(_bindingComponent, _root, 0);
    this.pager = pager;
  }
}
