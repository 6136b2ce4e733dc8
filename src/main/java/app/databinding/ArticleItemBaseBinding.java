/*
 * Abstract binding base that keeps only an item layout's root ConstraintLayout and declares no
 * observed fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ArticleItemBaseBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public ArticleItemBaseBinding(Object bindingComponent, View root, ConstraintLayout rootLayout) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
    }
}
