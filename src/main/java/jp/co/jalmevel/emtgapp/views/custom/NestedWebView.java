/*
 * WebView subclass that declares only the XML-inflation constructor, so layouts create it.
 */
package jp.co.jalmevel.emtgapp.views.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** Web view of the web fragments. */
public class NestedWebView extends WebView {

    public NestedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
