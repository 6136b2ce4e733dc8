/*
 * ImageView subclass with only the XML-inflation constructor, so instances come from layouts.
 */
package jp.co.jalmevel.emtgapp.views.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Icon over a home item's thumbnail. */
public class HomeItemIconView extends ImageView {

    public HomeItemIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
