package jp.co.jalmevel.emtgapp.views.custom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Image view that fills its width and shows the top of an image that is taller than the view. */
public class TopCropImageView extends ImageView {

    public TopCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the drawable scaled to cover the view, cut from the top. */
    public void setScrollY(Drawable drawable) {
        setScaleType(ScaleType.MATRIX);
        setImageDrawable(drawable);
        final int width = getWidth() - getPaddingLeft() - getPaddingRight();
        final int height = getHeight() - getPaddingTop() - getPaddingBottom();
        final int imageWidth = drawable.getIntrinsicWidth();
        final int imageHeight = drawable.getIntrinsicHeight();
        if (width <= 0 || height <= 0 || imageWidth <= 0 || imageHeight <= 0) {
            return;
        }
        final float scale = Math.max((float) width / imageWidth, (float) height / imageHeight);
        final Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // centred across, top edge kept
        matrix.postTranslate((width - imageWidth * scale) / 2f, 0f);
        setImageMatrix(matrix);
    }
}
