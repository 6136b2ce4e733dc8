/*
 * Abstract binding base for an article layout. It keeps the container and the category, date and
 * title text views as plain references set once.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public abstract class BaseArticleBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final CustomTextView categoryLabel;
    public final CustomTextView dateText;
    public final CustomTextView titleText;

    public BaseArticleBinding(Object bindingComponent, View root, ConstraintLayout container,
            CustomTextView categoryLabel, CustomTextView dateText, CustomTextView titleText) {
        // The 0 tells ViewDataBinding there are no observable fields to track.
        super(bindingComponent, root, 0);
        this.container = container;
        this.categoryLabel = categoryLabel;
        this.dateText = dateText;
        this.titleText = titleText;
    }
}
