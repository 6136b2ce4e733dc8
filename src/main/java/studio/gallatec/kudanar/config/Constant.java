package studio.gallatec.kudanar.config;

public class Constant {
    /** Credentials the API client answers a 401 challenge with. */
    public static final String BASIC_AUTH_USER = "Appin";
    public static final String BASIC_AUTH_PASS = "YOUR_HTTP_AUTH_PASSWORD";

    /** Follows EtgmARManagement.setDebug. */
    public static boolean DEBUG = false;

    public static final int MARKER_API_VERSION = 2;
    public static final int MARKERLESS_API_VERSION = 2;
}
