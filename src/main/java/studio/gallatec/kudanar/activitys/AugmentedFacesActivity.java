package studio.gallatec.kudanar.activitys;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.HandlerThread;
import android.view.PixelCopy;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import studio.gallatec.kudanar.R;
import studio.gallatec.kudanar.fragments.marker.ARStickerFragment;
import studio.gallatec.kudanar.helper.management.CMSFileManager;
import studio.gallatec.kudanar.views.sticker.DrawableStickerSquare;
import studio.gallatec.kudanar.views.sticker.Sticker;

/**
 * The selfie view of stamp content: the stickers handed over in the extras are shown over the
 * front camera and can be moved. Closing returns their new matrices to the AR view.
 */
public class AugmentedFacesActivity extends AppCompatActivity {
    private ARStickerFragment mARStickerFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        int count = extras.getInt("sticker_count");
        List<float[]> matrices = new ArrayList<>();
        List<Integer> sizes = new ArrayList<>();
        List<String> names = new ArrayList<>();
        List<Float> scales = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            matrices.add(extras.getFloatArray("sticker_" + i + "_matrix"));
            sizes.add(extras.getInt("sticker_" + i + "_size"));
            scales.add(extras.getFloat("sticker_" + i + "_scale"));
            if (extras.getString("sticker_" + i + "_name") != null) {
                names.add(extras.getString("sticker_" + i + "_name"));
            }
        }

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.DKGRAY);
        FrameLayout stickerContainer = new FrameLayout(this);
        stickerContainer.setId(View.generateViewId());
        root.addView(stickerContainer);
        Button btnClose = new Button(this);
        btnClose.setText(R.string.close);
        btnClose.setOnClickListener(v -> returnStickers());
        root.addView(btnClose, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        mARStickerFragment = ARStickerFragment.newInstance(extras.getString("stamp_image_path"), count, matrices, sizes, names, scales);
        getSupportFragmentManager().beginTransaction().add(stickerContainer.getId(), mARStickerFragment, "ar_sticker_fragment").commit();
    }

    @Override
    public void onBackPressed() {
        returnStickers();
    }

    private void returnStickers() {
        Intent data = new Intent();
        List<Sticker> stickers = mARStickerFragment.getStickers();
        data.putExtra("sticker_count", stickers.size());
        for (int i = 0; i < stickers.size(); i++) {
            Sticker sticker = stickers.get(i);
            float[] matrix = new float[9];
            sticker.getMatrix().getValues(matrix);
            data.putExtra("sticker_" + i + "_matrix", matrix);
            if (sticker instanceof DrawableStickerSquare) {
                data.putExtra("sticker_" + i + "_name", ((DrawableStickerSquare) sticker).getFilename());
            }
            data.putExtra("sticker_" + i + "_scale", sticker.curScale);
        }
        setResult(RESULT_OK, data);
        finish();
    }

    /** A finished copy of the selfie view is saved and shown in the preview. */
    public static void handlePixelCopyResult(AugmentedFacesActivity activity, Bitmap bitmap, HandlerThread handlerThread, int copyResult) {
        if (copyResult == PixelCopy.SUCCESS) {
            String path = CMSFileManager.saveImageCacheDir(bitmap, CMSFileManager.createImageFileName());
            Intent intent = new Intent(activity, PreviewImageDialogActivity.class);
            intent.putExtra(PreviewImageDialogActivity.EXTRA_IMAGE_CACHE_PATH, path);
            activity.startActivityForResult(intent, ARViewActivity.REQUEST_CODE_PREVIEW_IMAGE);
        }
        handlerThread.quitSafely();
    }
}
