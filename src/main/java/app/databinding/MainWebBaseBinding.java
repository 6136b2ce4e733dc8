/*
 * Holds the views of a layout as fields: a bottom navigation bar, a content layout, and a web
 * container and tool bar in both a plain and a push variant. Subclasses look up the views and pass
 * them in; this abstract class only stores them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.twicejapan.sp.R;

import jp.co.jalmevel.emtgapp.views.custom.WebViewToolBar;

public abstract class MainWebBaseBinding extends ViewDataBinding {
    public final BottomNavigationView bottomNavigation;
    public final FrameLayout contentLayout;
    public final LinearLayout webContainer;
    public final LinearLayout pushWebContainer;
    public final WebViewToolBar toolbar;
    public final WebViewToolBar pushToolbar;

    public MainWebBaseBinding(Object bindingComponent, View root, BottomNavigationView bottomNavigation,
            FrameLayout contentLayout, LinearLayout webContainer, LinearLayout pushWebContainer,
            WebViewToolBar toolbar, WebViewToolBar pushToolbar) {
        // The 0 says this base tracks no observable fields.
        super(bindingComponent, root, 0);
        this.bottomNavigation = bottomNavigation;
        this.contentLayout = contentLayout;
        this.webContainer = webContainer;
        this.pushWebContainer = pushWebContainer;
        this.toolbar = toolbar;
        this.pushToolbar = pushToolbar;
    }

    public static MainWebBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates fragment_redirect_web_view with no DataBindingComponent; the binding returned
        // is cast to this type, so that layout's binding must extend it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_redirect_web_view, parent,
                attachToParent, null);
    }
}
