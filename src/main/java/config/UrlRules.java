/*
 * Static URL rules that the web pages read: the app's own link schemes and the login page markers.
 * customSchemes comes from Arrays.asList, so it is fixed-size and adding a scheme throws
 * UnsupportedOperationException.
 */
package config;

import java.util.Arrays;
import java.util.List;

/**
 * URL rules of the web pages.
 */
public final class UrlRules {
    /** The app's own schemes; a web page ignores links that start with one of them. */
    public static final List<String> customSchemes = Arrays.asList("myapp://");

    /**
     * Login pages. A page link with a marker and "?url=" asks for the ticket login, which then goes
     * on to the part after the marker; a link equal to a marker ends the login. A marker is split
     * on as a regular expression, so it holds no "?".
     */
    public static final String[] markers = {
            "https://secure.member.example/login",
    };

    private UrlRules() {
    }
}
