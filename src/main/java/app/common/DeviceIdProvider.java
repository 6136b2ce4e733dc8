/*
 * Static helpers that write the uid and the session key into the private EmtgPreferences file, and
 * read the key back as the device id.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the uid ("APP-UID") and the device id that serves as session key in EmtgPreferences.
 */
public final class DeviceIdProvider {
    private DeviceIdProvider() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE);
    }

    public static void storeUid(Context context, String uid) {
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        prefs(context).edit().putString("APP-UID", uid).apply();
    }

    public static void storeSessionKey(Context context, String key) {
        prefs(context).edit().putString("APP-DEVICE-ID", key).apply();
    }

    public static String resolveDeviceId(Context context) {
        return prefs(context).getString("APP-DEVICE-ID", "");
    }
}
