// Stands in for androidx.cardview.widget.CardView: a frame whose app:cardElevation becomes its elevation.
package androidx.cardview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads only cardElevation, unlike the library, which also applies cardCornerRadius and
        // cardBackgroundColor.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("cardElevation".equals(attrs.getAttributeName(i)) && attrs.getAttributeNameResource(i) != 0) {
                TypedArray a = context.obtainStyledAttributes(attrs, new int[] {attrs.getAttributeNameResource(i)});
                setElevation(a.getDimension(0, 0));
                a.recycle();
            }
        }
    }
}
