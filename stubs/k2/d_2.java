// Stands in for Glide's DrawableImageViewTarget.
package k2;

import android.widget.ImageView;

public class d_2 {
    public final ImageView view;

    public d_2(ImageView view) {
        this.view = view;
    }
}
