/*
 * Wraps the package's default SharedPreferences file for typed reads and writes, a few fixed keys,
 * and counters that are lowered one step at a time and collected by getCounter. The static helpers
 * open the same file directly from a Context.
 */
package app.security;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed access to the app's default preferences, plus per-key counters.
 */
public final class AppPreferences {
    public final SharedPreferences sharedPreferences;

    public AppPreferences(Context context) {
        this.sharedPreferences = open(context);
    }

    private static SharedPreferences open(Context context) {
        // The name packageName + "_preferences" in private mode is the file the default
        // preferences use, so every view of it sees the same values.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // this sees the new value.
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public void putString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    /**
     * Returns how many steps the counter was lowered since the last read, and resets it.
     */
    public int getCounter(String key) {
        // After decrements the stored value is negative, so negating it gives the count. Three
        // decrementCounter calls leave -3; this returns 3 and stores 0.
        int owed = -sharedPreferences.getInt(key, 0);
        sharedPreferences.edit().putInt(key, 0).apply();
        return owed;
    }

    public void decrementCounter(String key) {
        sharedPreferences.edit().putInt(key, sharedPreferences.getInt(key, 0) - 1).apply();
    }

    public void setPushEnabled(boolean enabled) {
        putBoolean("push_enabled", enabled);
    }

    public void saveFcmToken(String token) {
        putString("fcm_token", token);
    }

    /**
     * Drops the held deep-link URL.
     */
    public static void clearPrefs(Context context) {
        open(context).edit().remove("custom_scheme").apply();
    }

    public static void markNoticeRead(Context context) {
        open(context).edit().putLong("notice_read_time", System.currentTimeMillis()).apply();
    }
}
