/*
 * Draws three bars in a 24 dp square and WORD centred below it, all with one white Paint. The
 * intrinsic size is that square, widened to fit the text and lengthened by the text height. Alpha
 * and colour filter go to the same Paint, so they change bars and text alike.
 */
package studio.gallatec.kudanar.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** The drawer button's icon: three white bars over the word メニュー. */
public class HamburgerDrawable extends Drawable {
    private static final String WORD = "メニュー";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;

    public HamburgerDrawable(Context context) {
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        // Scaled density follows the user's font size, so the label grows with that setting while
        // the bars do not.
        paint.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
        // 24 dp in pixels, for example 72 at density 3.
        size = Math.round(24 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // The square is cut into seven equal strips. The bars take strips 1, 3 and 5, which leaves
        // one-strip gaps and margins.
        float bar = size / 7f;
        float left = bounds.exactCenterX() - size / 2f;
        for (int i = 0; i < 3; i++) {
            // For size 72, i = 0, 1, 2 gives tops at about 10.3, 30.9 and 51.4 px below the
            // bounds.
            float top = bounds.top + bar * (1 + 2 * i);
            canvas.drawRect(left, top, left + size, top + bar, paint);
        }
        // ascent is negative, so subtracting it puts the baseline one ascent below the square and
        // the glyph tops at its bottom edge.
        canvas.drawText(WORD, bounds.exactCenterX(), bounds.top + size - paint.ascent(), paint);
    }

    @Override
    public int getIntrinsicWidth() {
        // Wide enough for whichever is wider, the bars or the label.
        return Math.max(size, Math.round(paint.measureText(WORD)));
    }

    @Override
    public int getIntrinsicHeight() {
        // The square plus the full text height, which is descent minus the negative ascent.
        return size + Math.round(paint.descent() - paint.ascent());
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
