/*
 * Abstract binding base exposing one image view as the public field image.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBannerBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final ImageView image;

    static {
        // Assigned in a static block, so this is not a compile-time constant that callers would
        // inline.
        DEFAULT_VALUE = 0;
    }

    public ImageBannerBinding(Object _bindingComponent, View _root, ImageView image) {
        super(_bindingComponent, _root, 0);
        this.image = image;
    }
}
