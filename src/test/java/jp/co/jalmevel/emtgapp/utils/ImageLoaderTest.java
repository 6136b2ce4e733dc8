/*
 * Checks that ImageLoader.loadImage first shows the square empty-thumbnail resource and records a
 * non-zero image_cache_signature in AppPreferences. Once background decoding of a file URI
 * finishes, it replaces that resource with the decoded bitmap. placeholderOf asks Robolectric's
 * drawable shadow which resource the current drawable came from, and AppHost.runUntil polls it
 * until the answer is -1, meaning no resource.
 */
package jp.co.jalmevel.emtgapp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.security.AppPreferences;

import com.twicejapan.sp.R;

import testing.AppHost;

/** The placeholder shows at once and the image on arrival. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageLoaderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The resource id is -1 for a drawable that was not inflated from a resource, such as the
     * BitmapDrawable made from the decoded file.
     */
    private int placeholderOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void placeholderFirstThenTheImage() throws Exception {
        File file = new File(context.getCacheDir(), "thumb.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 4 by 2 PNG gives a width of 4, which the final assertion uses to tell the loaded
            // image from the placeholder.
            Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView view = new ImageView(context);
        ImageLoader.loadImage(view, "file://" + file.getPath(), 0);
        assertEquals(R.drawable.empty_dummy_thumbnail_image_square, placeholderOf(view));
        // The signature is read straight from the shared preferences right after the call, so
        // loadImage must write it before it returns.
        assertNotEquals(0L, new AppPreferences(context).sharedPreferences.getLong("image_cache_signature", 0L));
        AppHost.runUntil(() -> placeholderOf(view) == -1);
        assertEquals(4, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
    }
}
