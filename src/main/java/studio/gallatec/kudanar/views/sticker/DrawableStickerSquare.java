/*
 * Decodes the file once, sets the inherited matrix to a uniform scale with curScale set to the
 * same factor, and draws the bitmap stretched into a size × size square through that matrix. An
 * unreadable file draws nothing but still has the full size for hit tests.
 */
package studio.gallatec.kudanar.views.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.io.File;

/** A sticker showing an image file in a size × size square, scaled by scale. */
public class DrawableStickerSquare extends Sticker {
    private final File file;
    private final Bitmap bitmap;
    private final int size;

    public DrawableStickerSquare(Context context, File file, int size, float scale) {
        this.file = file;
        // decodeFile returns null if the file cannot be read or decoded.
        this.bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        this.size = size;
        this.curScale = scale;
        // setScale replaces any earlier transform. StickerView later adds the centring translation
        // on top of it.
        getMatrix().setScale(scale, scale);
    }

    public String getFilename() {
        return file.getName();
    }

    @Override
    public int getWidth() {
        return size;
    }

    @Override
    public int getHeight() {
        return size;
    }

    @Override
    public void draw(Canvas canvas) {
        if (bitmap == null) return;
        // save and restore keep this sticker's matrix from affecting anything drawn afterwards.
        canvas.save();
        canvas.concat(getMatrix());
        // A null source rect takes the whole bitmap, so a non-square image is stretched to fit the
        // square.
        canvas.drawBitmap(bitmap, null, new Rect(0, 0, size, size), null);
        canvas.restore();
    }
}
