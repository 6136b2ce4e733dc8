/*
 * Frame layout that inflates the web tool-bar layout into itself during construction and exposes
 * its data binding. Callers reach the title, close, knob and navigation buttons through that
 * binding. The binding exists as soon as the constructor returns.
 */
package jp.co.jalmevel.emtgapp.views.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.databinding.ViewWebFragmentToolBarBinding;

import com.twicejapan.sp.R;

/** Tool bar of the web fragments: title, close, knob and the back/forward/reload buttons. */
public class WebViewToolBar extends FrameLayout {

    private final ViewWebFragmentToolBarBinding viewWebFragmentToolBar;

    public WebViewToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this view makes the inflated root its only child.
        viewWebFragmentToolBar = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_web_fragment_tool_bar, this, true);
    }

    public ViewWebFragmentToolBarBinding getViewWebFragmentToolBar() {
        return viewWebFragmentToolBar;
    }
}
