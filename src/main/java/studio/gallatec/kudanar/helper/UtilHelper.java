package studio.gallatec.kudanar.helper;

import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.IOException;

public class UtilHelper {
    /** Returns [width, height] of a video file. */
    public static float[] getVideoWidthOrHeight(File file) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            if (width == null || height == null) {
                throw new IOException("No video size in " + file);
            }
            return new float[]{Float.parseFloat(width), Float.parseFloat(height)};
        } catch (RuntimeException e) {
            throw new IOException(e);
        } finally {
            retriever.release();
        }
    }
}
