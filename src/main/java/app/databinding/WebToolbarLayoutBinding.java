/*
 * Holds final references to a content container and a WebViewToolBar, both supplied to the
 * constructor by a subclass that has found them in the layout; 0 in the super call means no data
 * fields are observed.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.jalmevel.emtgapp.views.custom.WebViewToolBar;

public abstract class WebToolbarLayoutBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final WebViewToolBar toolbar;

    static {
        DEFAULT_VALUE = 0;
    }

    public WebToolbarLayoutBinding(Object bindingComponent, View root, LinearLayout contentLayout, WebViewToolBar toolbar
    ) {
        super(bindingComponent, root, 0);
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
    }
}
