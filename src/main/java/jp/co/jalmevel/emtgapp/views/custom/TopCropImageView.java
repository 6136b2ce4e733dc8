/*
 * Image view that scales a drawable to fill the view and aligns the drawable's top edge with the
 * view's top. setTopCroppedDrawable switches to matrix scaling and computes the matrix.
 * onSizeChanged recomputes it whenever the view's size changes.
 */
package jp.co.jalmevel.emtgapp.views.custom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Image view that covers its area with an image and shows the image's top part. */
public class TopCropImageView extends ImageView {

    public TopCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the drawable scaled to cover the view, cut from the top. */
    public void setTopCroppedDrawable(Drawable drawable) {
        // MATRIX must be set first: onSizeChanged only re-crops views in this mode.
        setScaleType(ScaleType.MATRIX);
        setImageDrawable(drawable);
        // Before the first layout, the width is 0 and cropTop returns early. The crop then happens
        // in onSizeChanged.
        cropTop();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (getScaleType() == ScaleType.MATRIX) {
            cropTop();
        }
    }

    /**
     * The scale is the larger of the two axis ratios, so the image covers both dimensions.
     * Example: a 100x100 content area with a 200x100 drawable gives ratios 0.5 and 1.0, so the
     * scale is 1. The image is drawn 200 wide and shifted by (100-200)/2 = -50, which keeps its
     * centre. A 100x300 drawable gives scale 1, so its top 100 pixels show.
     */
    private void cropTop() {
        final Drawable drawable = getDrawable();
        final int width = getWidth() - getPaddingLeft() - getPaddingRight();
        final int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // A size or intrinsic dimension of zero or less leaves the matrix unchanged. This also
        // avoids dividing by zero for drawables without a size, such as colours.
        if (drawable == null || width <= 0 || height <= 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        final float scale = Math.max((float) width / drawable.getIntrinsicWidth(),
                (float) height / drawable.getIntrinsicHeight());
        final Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // centred across, top edge kept
        matrix.postTranslate((width - drawable.getIntrinsicWidth() * scale) / 2f, 0f);
        setImageMatrix(matrix);
    }
}
