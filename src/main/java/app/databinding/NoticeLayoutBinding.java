/*
 * Holds final references to a notice layout's container, its notice image, a RecyclerView and
 * three further images. A subclass finds these views and supplies them to the constructor, which
 * stores each in its field; 0 in the super call means no data fields are observed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class NoticeLayoutBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    @NonNull
    public final ImageView imageInstagram;
    @NonNull
    public final ImageView imageLine;
    @NonNull
    public final ImageView imageNotice;
    @NonNull
    public final ImageView imageTwitter;
    @NonNull
    public final LinearLayout layoutNotice;
    @NonNull
    public final RecyclerView recyclerView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Parameters run through the Instagram, Line, notice and Twitter images, then the layout and
     * the list; callers must pass views in exactly this order.
     */
    public NoticeLayoutBinding(Object bindingComponent, View root, ImageView imageInstagram, ImageView imageLine, ImageView imageNotice, ImageView imageTwitter, LinearLayout layoutNotice, RecyclerView recyclerView
    ) {
        super(bindingComponent, root, 0);
        this.imageInstagram = imageInstagram;
        this.imageLine = imageLine;
        this.imageNotice = imageNotice;
        this.imageTwitter = imageTwitter;
        this.layoutNotice = layoutNotice;
        this.recyclerView = recyclerView;
    }
}
