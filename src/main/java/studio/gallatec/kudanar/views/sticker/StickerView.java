/*
 * Stickers are kept in one list whose order is the drawing order, with later stickers on top, and
 * hit tests walk it backwards so the topmost sticker wins. A sticker is added either centred after
 * layout or with its matrix already set, and matrices can be replaced by index. createBitmap
 * renders what this view paints onto a bitmap of its own size.
 */
package studio.gallatec.kudanar.views.sticker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Draws stickers over the AR view; a finger moves the sticker it lands on. */
public class StickerView extends View {

    private final List<Sticker> stickers = new ArrayList<>();
    /**
     * The sticker held by the current gesture, or null if the down missed every sticker.
     */
    private Sticker touched;
    /**
     * Position of the previous event, used to turn each move into a delta.
     */
    private float lastX;
    private float lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds a sticker, centred (position 1) once the view has its size. */
    public void addSticker(Sticker sticker, int position) {
        stickers.add(sticker);
        // Posted so that it runs after layout, when the view's size is known. A 200-pixel sticker
        // at scale 1.5 in a 1080×1920 view is moved by (390, 810).
        post(() -> {
            float scale = sticker.curScale;
            // postTranslate applies after the scale already in the matrix, which is why the offset
            // uses the scaled size.
            sticker.getMatrix().postTranslate((getWidth() - sticker.getWidth() * scale) / 2f,
                    (getHeight() - sticker.getHeight() * scale) / 2f);
            invalidate();
        });
    }

    public void addStickerWithMatrix(Sticker sticker) {
        stickers.add(sticker);
        // The sticker's matrix is used as it stands, with no centring.
        invalidate();
    }

    public int getStickerCount() {
        return stickers.size();
    }

    public Sticker getSticker(int index) {
        return stickers.get(index);
    }

    /**
     * values are the nine entries of a 3×3 matrix in the order Matrix.setValues takes. The new
     * matrix replaces the sticker's and shows at the next draw, and an index out of range throws.
     */
    public void updateStickerMatrix(int index, float[] values, String name, float scale) {
        Sticker sticker = stickers.get(index);
        Matrix matrix = new Matrix();
        matrix.setValues(values);
        sticker.setMatrix(matrix);
        sticker.curScale = scale;
    }

    /** The stickers alone, on a transparent bitmap the size of the view. */
    public Bitmap createBitmap() {
        // At least 1×1, because Bitmap.createBitmap rejects a zero size, as it would be before
        // layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        // Drawing into an off-screen canvas leaves the screen as it is.
        draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each new gesture starts by letting go of the previous sticker.
                touched = null;
                // Goes from last to first and stops at the first hit, so the sticker drawn on top
                // is chosen.
                for (int i = stickers.size() - 1; i >= 0 && touched == null; i--) {
                    if (stickers.get(i).contains(event.getX(), event.getY())) touched = stickers.get(i);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touched != null) {
                    // Moves by the change since the previous event: going from (100, 100) to (110,
                    // 95) shifts the sticker by (10, -5).
                    touched.getMatrix().postTranslate(event.getX() - lastX, event.getY() - lastY);
                    invalidate();
                }
                break;
            default:
                break;
        }
        // Stored for every event, DOWN included, so the first MOVE has the right starting point.
        lastX = event.getX();
        lastY = event.getY();
        // false on a missed DOWN passes the gesture to the views below, and this view then gets no
        // MOVE events for it.
        return touched != null;
    }
}
