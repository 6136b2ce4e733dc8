/*
 * Abstract binding base exposing one image view as the public field image.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageHeaderBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final ImageView image;

    static {
        // Set in a static block, so readers fetch it at run time instead of inlining 0.
        DEFAULT_VALUE = 0;
    }

    public ImageHeaderBinding(Object _bindingComponent, View _root, ImageView image) {
        super(_bindingComponent, _root, 0);
        this.image = image;
    }
}
