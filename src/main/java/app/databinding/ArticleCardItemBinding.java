/*
 * Holds direct references to the views of an article card layout so callers can reach them without
 * searching the view tree. A subclass finds the views and passes them to the constructor, which
 * stores each one in a final field that cannot be reassigned later.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;
import jp.co.jalmevel.emtgapp.views.custom.TopCropImageView;

public abstract class ArticleCardItemBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TopCropImageView thumbnail;
    @NonNull
    public final ImageView newFlagView;
    @NonNull
    public final RelativeLayout newArriveLayout;
    @NonNull
    public final CustomTextView textCategory;
    @NonNull
    public final CustomTextView textDate;
    @NonNull
    public final CustomTextView textTitle;

    static {
        DEFAULT_VALUE = 0;
    }

    public ArticleCardItemBinding(Object bindingComponent, View root, CardView cardView, TopCropImageView thumbnail, ImageView newFlagView, RelativeLayout newArriveLayout, CustomTextView textCategory, CustomTextView textDate, CustomTextView textTitle
    ) {
        // The trailing 0 tells ViewDataBinding that this binding observes no data fields, so no
        // field change ever triggers a rebind here.
        super(bindingComponent, root, 0);
        this.cardView = cardView;
        this.thumbnail = thumbnail;
        this.newFlagView = newFlagView;
        this.newArriveLayout = newArriveLayout;
        this.textCategory = textCategory;
        this.textDate = textDate;
        this.textTitle = textTitle;
    }
}
