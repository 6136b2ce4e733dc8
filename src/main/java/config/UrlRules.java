package config;

import java.util.Arrays;
import java.util.List;

/**
 * URL rules shared by the web pages and the link router.
 */
public final class UrlRules {
    /** The app's own scheme prefixes; a web page ignores links that start with one of them. */
    public static final List<String> customSchemes = Arrays.asList("myapp://");

    /**
     * Login pages. A page URL with a marker and "?url=" asks for a login that then goes on to the
     * URL after the marker; a URL equal to a marker ends the login.
     */
    public static final String[] markers = {
            "https://members.example/login?url=",
    };

    /** In-app links by type, see NotificationOpener.typeOf. */
    public static final List<String> appLinks = Arrays.asList(
            "myapp:///ticketsdk/",
            "myapp:///home",
            "myapp:///schedule",
            "myapp:///movie",
            "myapp:///official",
            "myapp:///fc",
            "myapp:///ar");

    private UrlRules() {
    }
}
