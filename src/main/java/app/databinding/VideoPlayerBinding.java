/*
 * Holds a video player layout's frame, its title and status texts, and a nested thumbnail binding,
 * and can inflate that layout. Passing 1 as the observed-field count reserves one slot for
 * watching a data field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.twicejapan.sp.R;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public abstract class VideoPlayerBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final CustomTextView titleView;
    @NonNull
    public final TopCropThumbnailBinding thumbnailLayoutBinding;
    @NonNull
    public final CustomTextView statusText;

    static {
        DEFAULT_VALUE = 0;
    }

    public VideoPlayerBinding(Object bindingComponent, View root, FrameLayout frameLayout, CustomTextView titleView, TopCropThumbnailBinding thumbnailLayoutBinding, CustomTextView statusText
    ) {
        super(bindingComponent, root, 1);
        this.frameLayout = frameLayout;
        this.titleView = titleView;
        this.thumbnailLayoutBinding = thumbnailLayoutBinding;
        this.statusText = statusText;
    }

    /**
     * Inflates R.layout.video_content_layout with no binding component. The result is cast to
     * VideoPlayerBinding, so that layout must map to a subclass of it, or a ClassCastException
     * follows.
     */
    public static VideoPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.video_content_layout, parent, attachToParent, null);
    }
}
