/*
 * Groups unrelated static helpers: string joins, a vector-component scaling formula, lookups from
 * small integer codes to names or auto-play string resources, and a service iterator that yields
 * one Android main-dispatcher factory. The shared INSTANCE also acts as an RxJava Function that
 * turns any Throwable into the default version response. None of the methods keep state, and they
 * do not call one another, except that getAutoPlayStringRes hands matched codes to
 * getAutoPlayLabelRes.
 */
package app.content;

import com.google.android.filament.utils.Float4;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import io.reactivex.functions.Function;
import jp.co.jalmevel.emtgapp.api.entities.VersionResponse;
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.internal.MainDispatcherFactory;
import util.IntArrayUtil;

public final class CommonUtils implements Function {
    /**
     * The class has no fields, so this one shared instance is enough for its use as a Function.
     */
    public static final CommonUtils INSTANCE = new CommonUtils();

    public static StringBuilder concatTwo(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder concatWithObject(String prefix, ne.j_2 value, String suffix) {
        // The value is appended through its toString, or as the text "null" when it is null.
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    public static String concatMixed(String prefix, int first, String separator, int second) {
        // The ints are turned into decimal text, not added: ("w", 3, "x", 4) gives "w3x4".
        return prefix + first + separator + second;
    }

    public static String appendFourStrings(StringBuilder builder, String first, String second, String third, String fourth) {
        // This appends to the caller's builder and changes it in place, so the returned text also
        // includes whatever the builder held before the four strings.
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        return builder.toString();
    }

    /**
     * Despite the message, the check is on an int: only zero fails, and any non-zero value passes.
     */
    public static void checkNotNull(int value, String name) {
        if (value == 0) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    public static float computeWeightedW(Float4 vector, float scale, float offset) {
        // Example: w = 0.5, scale 2 and offset 1 give 2 * 0.5 + 1 = 2.0.
        return (scale * vector.getW()) + offset;
    }

    public static int getAutoPlayStringRes(int value) {
        // A value gets its label from getAutoPlayLabelRes only if it appears among
        // IntArrayUtil.values(3); any other value, such as 0, falls through to the Wi-Fi-only
        // string.
        for (int entry : IntArrayUtil.values(3)) {
            if (entry == value) {
                return CommonUtils.getAutoPlayLabelRes(entry);
            }
        }
        return com.twicejapan.sp.R.string.emtg_settings_movie_auto_play_entries_wifi_only;
    }

    public static final boolean isTerminalCode(int value) {
        // Only 4 and 6 count as terminal; 5 or any other value gives false.
        return value == 6 || value == 4;
    }

    /**
     * Maps 1, 2 and 3 to the auto-play, Wi-Fi-only and no-auto-play strings; throw null raises a
     * NullPointerException for any other value.
     */
    public static int getAutoPlayLabelRes(int value) {
        if (value == 1) return com.twicejapan.sp.R.string.emtg_settings_movie_auto_play_entries_auto_play;
        if (value == 2) return com.twicejapan.sp.R.string.emtg_settings_movie_auto_play_entries_wifi_only;
        if (value == 3) return com.twicejapan.sp.R.string.emtg_settings_movie_auto_play_entries_no_auto_play;
        throw null;
    }

    // Any error falls back to the default version response.
    @Override
    public Object apply(Object object) {
        // The cast throws ClassCastException if the argument is not a Throwable; beyond that the
        // throwable is ignored.
        Throwable throwable = (Throwable) object;
        return VersionResponse.getDefaultVersionResponse();
    }

    public static Iterator loadServices() {
        try {
            // The iterator yields exactly one factory, an AndroidDispatcherFactory.
            return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        }
        catch (Throwable throwable) {
            // A failure while building the list comes out as ServiceConfigurationError, the error
            // type of Java service loading, and keeps the original cause.
            throw new ServiceConfigurationError(throwable.getMessage(), throwable);
        }
    }

    /**
     * Codes start at 1, and an unmatched value such as 0 returns the text "null", not a null
     * reference; the other name lookups below follow the same rule.
     */
    public static String errorCodeName(int value) {
        if (value == 1) return "ERROR_NONE";
        if (value == 2) return "ERROR_OTHER";
        return "null";
    }

    public static String alignmentName(int value) {
        if (value == 1) return "BOTTOM";
        if (value == 2) return "CENTER";
        if (value == 3) return "TOP";
        return "null";
    }

    public static String layoutAttributeName(int value) {
        if (value == 1) return "UNKNOWN";
        if (value == 2) return "HORIZONTAL_DIMENSION";
        if (value == 3) return "VERTICAL_DIMENSION";
        if (value == 4) return "LEFT";
        if (value == 5) return "RIGHT";
        if (value == 6) return "TOP";
        if (value == 7) return "BOTTOM";
        if (value == 8) return "BASELINE";
        return "null";
    }

    /**
     * For example, 10 gives "END_DOCUMENT" and 11 gives "null".
     */
    public static String jsonTokenName(int value) {
        if (value == 1) return "BEGIN_ARRAY";
        if (value == 2) return "END_ARRAY";
        if (value == 3) return "BEGIN_OBJECT";
        if (value == 4) return "END_OBJECT";
        if (value == 5) return "NAME";
        if (value == 6) return "STRING";
        if (value == 7) return "NUMBER";
        if (value == 8) return "BOOLEAN";
        if (value == 9) return "NULL";
        if (value == 10) return "END_DOCUMENT";
        return "null";
    }
}
