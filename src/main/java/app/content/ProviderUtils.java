/*
 * Collects static helpers that map small integer codes to indices, names or flags, plus string
 * joins. A shared instance implements three callback interfaces: an RxJava Function that replaces
 * any Throwable with the default version response, an ExoPlayer DRM provider, and a media codec
 * selector. The DRM provider always returns an ExoMediaDrm and falls back to a dummy when the
 * framework one cannot be built; the codec selector passes queries straight to MediaCodecUtil. No
 * method reads or writes shared state.
 */
package app.content;

import android.media.UnsupportedSchemeException;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.drm.DummyExoMediaDrm;
import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.filament.utils.Float4;

import java.util.List;
import java.util.UUID;

import jp.co.jalmevel.emtgapp.api.entities.VersionResponse;
import io.reactivex.functions.Function;

public final class ProviderUtils implements Function, ExoMediaDrm.Provider, MediaCodecSelector {
    /**
     * The class has no fields, so these three instances behave the same and differ only in
     * identity.
     */
    public static final ProviderUtils INSTANCE = new ProviderUtils();
    public static final ProviderUtils SECOND_INSTANCE = new ProviderUtils();
    public static final ProviderUtils THIRD_INSTANCE = new ProviderUtils();
    public static final int[] ORDER = new int[]{2, 1, 4, 3};

    /**
     * Codes are swapped in pairs: 1 gives 1, 2 gives 0, 3 gives 3 and 4 gives 2; any other value
     * throws NullPointerException through throw null.
     */
    public static int mapLayoutIndex(int value) {
        if (value == 1) return 1;
        if (value == 2) return 0;
        if (value == 3) return 3;
        if (value == 4) return 2;
        throw null;
    }

    /**
     * Unlike mapLayoutIndex, an unmatched code returns the text "null" instead of throwing.
     */
    public static String statusName(int value) {
        if (value == 1) return "OK";
        if (value == 2) return "TRANSIENT_ERROR";
        if (value == 3) return "FATAL_ERROR";
        if (value == 4) return "INVALID_PAYLOAD";
        return "null";
    }

    public static float computeWeightedY(Float4 vector, float scale, float offset) {
        // Example: y = 3, scale 0.5 and offset -1 give 0.5 * 3 - 1 = 0.5.
        return (scale * vector.getY()) + offset;
    }

    // Any error falls back to the default version response.
    @Override
    public Object apply(Object object) {
        // The argument must be a Throwable or the cast throws ClassCastException; its contents are
        // not used.
        Throwable throwable = (Throwable) object;
        return VersionResponse.getDefaultVersionResponse();
    }

    public static String qrErrorLevelName(int level) {
        // Levels 1 to 4 map to L, M, Q and H; any other level throws NullPointerException.
        if (level == 1) return "L";
        if (level == 2) return "M";
        if (level == 3) return "Q";
        if (level == 4) return "H";
        throw null;
    }

    @Override
    public List getDecoderInfos(String type, boolean first, boolean second) throws MediaCodecUtil.DecoderQueryException {
        // The three arguments pass through unchanged, so the codec list and any
        // DecoderQueryException come straight from MediaCodecUtil.
        return MediaCodecUtil.getDecoderInfos(type, first, second);
    }

    /**
     * No exception escapes this method: any failure while building a FrameworkMediaDrm for the
     * uuid ends in a DummyExoMediaDrm being returned.
     */
    @Override
    public ExoMediaDrm acquireExoMediaDrm(UUID uuid) {
        UnsupportedDrmException error;
        try {
            // On Android, the MediaDrm constructor throws UnsupportedSchemeException for a scheme
            // the device does not support; that case and any other Exception are caught below.
            return new FrameworkMediaDrm(uuid);
        } catch (UnsupportedSchemeException e) {
            error = new UnsupportedDrmException(e);
        } catch (Exception e) {
            error = new UnsupportedDrmException(e);
        }
        // the drm could not be created for this uuid, so a fallback instance is returned
        new StringBuilder(String.valueOf(uuid).length() + 53);
        return new DummyExoMediaDrm();
    }

    public static boolean isFlagEnabled(int value) {
        // Only 4 and 5 are enabled; 1 to 3 give false, and any other value throws
        // NullPointerException.
        if (value == 1) return false;
        if (value == 2) return false;
        if (value == 3) return false;
        if (value == 4) return true;
        if (value == 5) return true;
        throw null;
    }

    public static String concatStrings(String first, String second) {
        return first + second;
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        // The fragment becomes text through its toString, or "null" when it is null.
        return prefix + fragment + suffix;
    }

    /**
     * Returns the whole builder's text, so anything already in the builder comes before
     * recyclerView.exceptionLabel().
     */
    public static String appendViewText(RecyclerView recyclerView, StringBuilder builder) {
        builder.append(recyclerView.exceptionLabel());
        return builder.toString();
    }
}
