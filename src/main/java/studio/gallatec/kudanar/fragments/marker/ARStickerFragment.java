/*
 * Shows a StickerView over a camera image and fills it with one sticker per file in a directory.
 * Saved sticker state (matrix, size, scale, optional name) is packed into the arguments under
 * "sticker_<i>_..." keys by newInstance and unpacked into parallel lists in onCreate. addSticker
 * then runs from onViewCreated. It matches each file to a saved entry by name, ignoring case, or
 * falls back to the file's position in reverse name order, and restores that entry's placement.
 * Other methods read or update the stickers and set the background bitmap.
 */
package studio.gallatec.kudanar.fragments.marker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import studio.gallatec.kudanar.R;
import studio.gallatec.kudanar.views.sticker.DrawableStickerSquare;
import studio.gallatec.kudanar.views.sticker.Sticker;
import studio.gallatec.kudanar.views.sticker.StickerView;

public class ARStickerFragment extends Fragment {

    private static final String ARG_STICKER_FILE_PATH = "stickerFilePath";

    private Activity mActivity;
    private StickerView mStickerView;
    private ImageView mImgCamera;

    private String mFilePath;

    /**
     * Stays 0 when no count was saved; then every file becomes a new sticker with default size and
     * scale.
     */
    private int InitStickerCount = 0;
    private List<float[]> InitStickerMatrix;
    private List<Integer> InitStickerSize;
    private List<String> InitStickerName;
    /**
     * Names are appended only when present, so the name list can be shorter than the matrix, size
     * and scale lists.
     */
    private List<Float> InitSitckerScale;

    /**
     * The matrix, size and scale lists need at least stickerCount entries; names may be null or
     * shorter.
     */
    public static ARStickerFragment newInstance(String filePath, int stickerCount, List<float[]> stickerMatrix,
                                                List<Integer> stickerSize, List<String> stickerName, List<Float> stickerScale) {
        ARStickerFragment fragment = new ARStickerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_STICKER_FILE_PATH, filePath);
        args.putInt("sticker_count", stickerCount);
        // For stickerCount 2 this writes sticker_0_matrix, sticker_0_size, sticker_0_scale and
        // sticker_0_name, then the same four keys for index 1.
        for (int i = 0; i < stickerCount; i++) {
            args.putFloatArray("sticker_" + Integer.toString(i) + "_matrix", stickerMatrix.get(i));
            args.putInt("sticker_" + Integer.toString(i) + "_size", stickerSize.get(i));
            args.putFloat("sticker_" + Integer.toString(i) + "_scale", stickerScale.get(i));
            if (stickerName != null && i < stickerName.size()) {
                args.putString("sticker_" + Integer.toString(i) + "_name", stickerName.get(i));
            }
        }
        fragment.setArguments(args);
        return fragment;
    }

    // Required empty public constructor
    public ARStickerFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle argments = getArguments();
        if (argments != null) {
            mFilePath = argments.getString(ARG_STICKER_FILE_PATH);
            // Without a saved count the lists stay null; addSticker reads them only when
            // InitStickerCount > 0, so that case is still handled.
            if (argments.containsKey("sticker_count")){
                InitStickerCount = argments.getInt("sticker_count");
                InitStickerMatrix = new ArrayList<float[]>();
                InitStickerSize = new ArrayList<Integer>();
                InitSitckerScale = new ArrayList<Float>();
                InitStickerName = new ArrayList<String>();
                for (int i = 0; i < InitStickerCount; i++) {
                    InitStickerMatrix.add(argments.getFloatArray("sticker_" + Integer.toString(i) + "_matrix"));
                    InitStickerSize.add(new Integer(argments.getInt("sticker_" + Integer.toString(i) + "_size")));
                    InitSitckerScale.add(new Float(argments.getFloat("sticker_" + Integer.toString(i) + "_scale")));
                    String stickerName = argments.getString("sticker_" + Integer.toString(i) + "_name");
                    if (stickerName != null) {
                        InitStickerName.add(stickerName);
                    }
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ar_sticker, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mStickerView = (StickerView) view.findViewById(R.id.stickerView);
        mImgCamera = (ImageView) view.findViewById(R.id.imgCamera);

        // Runs after both views are found; it also needs mActivity from onAttach to build the
        // stickers.
        addSticker();
    }

    /**
     * Factory with no saved sticker state, so every file is added as a new sticker.
     */
    public static ARStickerFragment newInstance(String filePath) {
        ARStickerFragment fragment = new ARStickerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_STICKER_FILE_PATH, filePath);
        fragment.setArguments(args);
        return fragment;
    }

    public float convertDpToPixel(float dp) {
        DisplayMetrics metrics = mActivity.getResources().getDisplayMetrics();
        // For example, densityDpi 480 gives a factor of 3, so 10 dp becomes 30 px.
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }

    public float convertPixelsToDp(float px) {
        DisplayMetrics metrics = mActivity.getResources().getDisplayMetrics();
        // Inverse of convertDpToPixel: 30 px at 480 dpi gives 10 dp.
        float dp = px / (metrics.densityDpi / 160f);
        return dp;
    }

    private void addSticker() {

        final File pDirectory = new File(mFilePath);
        // mFilePath must name an existing directory, because listFiles returns null otherwise.
        File[] files = pDirectory.listFiles();
        // Descending name order, so "b.png" comes before "a.png"; this order sets the fallback
        // index i.
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File f1, File f2) {
                return f2.getName().compareTo(f1.getName());
            }
        });

        // Add files to sticker
        int i = 0;
        for (File file : files) {
            // If not found sticker in loaded data, then use the order settings
            int stickerIndex = i;
            // Name lookup runs only when saved entries with names exist; a matching file takes
            // that entry's index whatever its sorted position.
            if (InitStickerCount > 0 && InitStickerName.size() > 0) {
                stickerIndex = -1;
                for (int idx = 0; idx < InitStickerName.size(); idx++) {
                    if (InitStickerName.get(idx).equalsIgnoreCase(file.getName())) {
                        stickerIndex = idx;
                        break;
                    }
                }
            }
            // If no name matches, the file takes the saved entry at its sorted position.
            if (stickerIndex == -1) {
                stickerIndex = i;
            }
            // Defaults for a sticker with no saved entry.
            int stickerSize = 120;
            float scaleRate = 1.0f;
            // A file past the saved entries is added as a new sticker.
            if (stickerIndex < InitStickerCount) {
                stickerSize = InitStickerSize.get(stickerIndex);
                scaleRate = InitSitckerScale.get(stickerIndex);
            }
            // Init Sticker
            Sticker stickerToAdd = new DrawableStickerSquare(mActivity, file, stickerSize, scaleRate);
            // A saved matrix replaces the new sticker's matrix; Matrix.setValues reads nine values
            // from the array.
            if (stickerIndex < InitStickerCount) {
                float[] stickerMatrix = InitStickerMatrix.get(stickerIndex);
                Matrix matrix = stickerToAdd.getMatrix();
                matrix.setValues(stickerMatrix);
                stickerToAdd.setMatrix(matrix);
                mStickerView.addStickerWithMatrix(stickerToAdd);
            } else {
                mStickerView.addSticker(stickerToAdd, 1);
            }
            // Counts every file processed, matched or not, so it tracks sorted position.
            i++;
        }
    }

    public Bitmap screenShot() {
        return mStickerView.createBitmap();
    }

    public void setImageCamera(Bitmap newImage) {
        // ImageView must be changed on the UI thread; runOnUiThread runs at once when the caller
        // is already there.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mImgCamera.setImageBitmap(newImage);
            }
        });
    }

    public void redrawStickers() {
        mStickerView.invalidate();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity, or this cast throws.
        mActivity = (Activity) context;
    }

    /**
     * Builds a new list each call in the view's index order, so changing the list does not change
     * the view.
     */
    public List<Sticker> getStickers() {
        List<Sticker> stickerList = new ArrayList<Sticker>();

        int nStickerCount = mStickerView.getStickerCount();

        for (int i = 0; i < nStickerCount; i++) {
            stickerList.add(mStickerView.getSticker(i));
        }

        return stickerList;
    }

    public void updateStickerMatrix(int index, float[] stickerMatrix, String name, float scaleRate) {
        mStickerView.updateStickerMatrix(index, stickerMatrix, name, scaleRate);
    }


}
