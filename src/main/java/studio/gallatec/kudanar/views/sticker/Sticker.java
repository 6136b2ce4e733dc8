/*
 * Subclasses supply the size and the drawing. The base holds the matrix and curScale, which
 * StickerView moves or replaces, and tests touches by mapping them back into the sticker's own
 * width × height box.
 */
package studio.gallatec.kudanar.views.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;

/** A picture placed on a StickerView; its matrix maps it from its own square onto the view. */
public abstract class Sticker {
    private Matrix matrix = new Matrix();
    public float curScale = 1f;

    public Matrix getMatrix() {
        return matrix;
    }

    public void setMatrix(Matrix matrix) {
        this.matrix = matrix;
    }

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract void draw(Canvas canvas);

    /** Whether view point (x, y) falls on this sticker. */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        // If the matrix cannot be inverted, inverse stays the identity and the point is tested
        // unmapped.
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        // With scale 2 then translation (100, 50), view point (140, 90) maps to (20, 20), which is
        // inside a 100-pixel square.
        return point[0] >= 0 && point[1] >= 0 && point[0] <= getWidth() && point[1] <= getHeight();
    }
}
