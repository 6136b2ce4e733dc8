/*
 * Single shared session object, read and written through static helpers. setDeviceId derives uid
 * from the device id, setLoggedIn announces changes on EventBus, and setWhiteList stores the list
 * together with whether its rules use wildcards. getToken returns the device id, which LoginFlow
 * sends as the token.
 */
package app.session;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;

import events.EventBus;
import events.LoginChangedEvent;

/**
 * Process-wide session: the device id and the uid derived from it, the user agent, the login
 * state, the URL white list and the applied config.
 */
public final class AppSession {
    /**
     * Created eagerly when the class loads, so every caller shares this one instance.
     */
    public static final AppSession INSTANCE = new AppSession();

    /** X_SMARTPHONE_UID header value. */
    public String uid = "";
    /** Device id; it is also the X_SMARTPHONE_AID header value. */
    public String deviceId = "";
    public String userAgent;
    /** The applied ConfigData; null until the splash has one. */
    public Object config;
    public boolean fromCache;
    public boolean loggedIn;
    public ArrayList<String> whiteList = new ArrayList<>();
    /** True for a server list, whose rules may carry ".*" wildcards. */
    public boolean wildcardMatch;
    /** Extra request parameters by key; nothing is set unless a caller puts one. */
    public final HashMap<String, Object> params = new HashMap<>();

    private AppSession() {
    }

    public static String getToken() {
        return INSTANCE.deviceId;
    }

    public static boolean isLoggedIn() {
        return INSTANCE.loggedIn;
    }

    /** A change is posted as a LoginChangedEvent, so the pages that show the login state refresh. */
    public static void setLoggedIn(boolean loggedIn) {
        // Setting the current value again posts nothing, so observers see one event per actual
        // change.
        if (INSTANCE.loggedIn != loggedIn) {
            INSTANCE.loggedIn = loggedIn;
            EventBus.INSTANCE.post(new LoginChangedEvent());
        }
    }

    /**
     * Registered once a uid is known, either stored earlier or set from a device id.
     */
    public static boolean isRegistered() {
        return INSTANCE.uid != null && !INSTANCE.uid.isEmpty();
    }

    /**
     * Sets the device id and the uid, which is the MD5 hex of the device id.
     */
    public static void setDeviceId(String deviceId) {
        INSTANCE.deviceId = deviceId;
        try {
            // The digest is taken over the UTF-8 bytes; a null deviceId throws after deviceId has
            // already been stored.
            byte[] digest = MessageDigest.getInstance("MD5").digest(deviceId.getBytes(StandardCharsets.UTF_8));
            // BigInteger(1, digest) reads the bytes as a positive number and %032x pads to 32 hex
            // digits, so a digest whose first byte is 0x0a still yields a 32-character uid
            // beginning "0a".
            INSTANCE.uid = String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setWhiteList(ArrayList<String> list, boolean fromServer) {
        // The caller's list is stored as is, so later changes to that list show here too.
        INSTANCE.whiteList = list;
        INSTANCE.wildcardMatch = fromServer;
    }

    public static Object getParam(String key) {
        // Returns null for any key nobody has put.
        return INSTANCE.params.get(key);
    }

    /** Appended to the WebView user agent. */
    public static String getUserAgentSuffix() {
        return " EMTGApp/4.5.2";
    }
}
