/*
 * Abstract base that keeps seven views of a web view screen as public final fields, set once in
 * the constructor, and registers zero observed local fields. Its static inflate creates the
 * binding for R.layout.fragment_web_view through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.twicejapan.sp.R;

import jp.co.jalmevel.emtgapp.views.custom.CustomButton;
import jp.co.jalmevel.emtgapp.views.custom.NestedWebView;
import jp.co.jalmevel.emtgapp.views.custom.WebViewToolBar;

public abstract class WebViewLayoutBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final NestedScrollView scrollView;

  public final FrameLayout movieFullscreenView;

  public final FrameLayout nowLoadingView;

  public final LinearLayout rootView;

  public final WebViewToolBar toolbar;

  public final CustomButton updateButton;

  public final NestedWebView webView;

  static {
    // Assigned at class load rather than at the declaration, so the field is not a compile-time
    // constant.
    DEFAULT_VALUE = 0;
  }

  public WebViewLayoutBinding(Object _bindingComponent, View _root, NestedScrollView scrollView,
      FrameLayout movieFullscreenView, FrameLayout nowLoadingView, LinearLayout rootView,
      WebViewToolBar toolbar, CustomButton updateButton, NestedWebView webView) {
    // Each argument goes into the field of the same name; subclasses decide which mapped slot
    // fills which parameter.
    super(_bindingComponent, _root, 0);
    this.scrollView = scrollView;
    this.movieFullscreenView = movieFullscreenView;
    this.nowLoadingView = nowLoadingView;
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.updateButton = updateButton;
    this.webView = webView;
  }

  public static WebViewLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The result is typed as WebViewLayoutBinding, so a ClassCastException follows if the binding
    // for that layout is of another type. When attachToParent is true, the inflated views are
    // added to parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_web_view, parent, attachToParent, null);
  }
}
