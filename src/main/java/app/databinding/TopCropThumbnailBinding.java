/*
 * Abstract binding base exposing one top-crop image view as the public field thumbnail, supplied
 * by the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.jalmevel.emtgapp.views.custom.TopCropImageView;

public abstract class TopCropThumbnailBinding extends ViewDataBinding {
    @NonNull
    public final TopCropImageView thumbnail;

    public TopCropThumbnailBinding(Object _bindingComponent, View _root, TopCropImageView thumbnail) {
        // Zero observed local fields.
        super(_bindingComponent, _root, 0);
        this.thumbnail = thumbnail;
    }
}
