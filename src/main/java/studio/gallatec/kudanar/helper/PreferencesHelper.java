package studio.gallatec.kudanar.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The AR screens' stored settings: the user ids sent in the User-Agent, the tutorial flag and the
 * mobile-data warning switch.
 */
public class PreferencesHelper {
    private static final String PREFS_NAME = "etgm_ar_preferences";
    private static final String KEY_UID = "uid";
    private static final String KEY_AID = "aid";
    private static final String KEY_VERSION = "version";
    private static final String KEY_STAMPMAXSCALE = "stampmaxscale";
    private static final String KEY_OPEN_TUTORIAL = "open_tutorial";
    private static final String KEY_WARNING_MOBILE_DATA = "warning_mobile_data";

    private static PreferencesHelper instance;
    private final SharedPreferences preferences;

    private PreferencesHelper(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized PreferencesHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PreferencesHelper(context);
        }
        return instance;
    }

    public String getUID() {
        return preferences.getString(KEY_UID, "");
    }

    public void setUID(String uid) {
        preferences.edit().putString(KEY_UID, uid).apply();
    }

    public String getAID() {
        return preferences.getString(KEY_AID, "");
    }

    public void setAID(String aid) {
        preferences.edit().putString(KEY_AID, aid).apply();
    }

    public String getVERSION() {
        return preferences.getString(KEY_VERSION, "");
    }

    public void setVERSION(String version) {
        preferences.edit().putString(KEY_VERSION, version).apply();
    }

    public void setSTAMPMAXSCALE(String stampMaxScale) {
        preferences.edit().putString(KEY_STAMPMAXSCALE, stampMaxScale).apply();
    }

    public boolean isOpenTutorial() {
        return preferences.getBoolean(KEY_OPEN_TUTORIAL, false);
    }

    public void setOpenTutorial(boolean openTutorial) {
        preferences.edit().putBoolean(KEY_OPEN_TUTORIAL, openTutorial).apply();
    }

    public boolean isOpenWarningEnableMobileDataUsed() {
        return preferences.getBoolean(KEY_WARNING_MOBILE_DATA, true);
    }

    public void setOpenWarningEnableMobileDataUsed(boolean enabled) {
        preferences.edit().putBoolean(KEY_WARNING_MOBILE_DATA, enabled).apply();
    }
}
