/*
 * Login web fragment. newInstance wraps the target URL in the login URL from buildUrl and passes
 * that as the fragment's arguments.
 */
package login;

import app.webfragment.BaseWebFragment;
import app.webfragment.WebFragment;

import config.UrlRules;

/**
 * Web page that logs in and then goes on to the page it was given.
 */
public class LoginFragment extends BaseWebFragment {

    public static LoginFragment newInstance(String url) {
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(WebFragment.createArguments(buildUrl(url), null, false, 1, null));
        return fragment;
    }

    /** The login page URL that goes on to url once logged in. */
    public static String buildUrl(String url) {
        // The target is appended as it stands. For example, buildUrl("a") gives
        // UrlRules.markers[0] followed by "?url=a".
        return UrlRules.markers[0] + "?url=" + url;
    }
}
