/*
 * onSplashFinished and loadPage default to doing nothing, so an implementer must supply only the
 * close and redirect calls.
 */
package navigation;

import androidx.fragment.app.Fragment;

/**
 * Calls from fragments to the activity that hosts them.
 */
public interface FragmentCallback {
    /** The splash is done. */
    default void onSplashFinished() {
    }

    /** A page asked to close; uid is the "sns_uid" it carried, or "". */
    void onWebClosed(String uid);

    void openRedirect(Fragment requester, String url);

    void openModalRedirect(Fragment requester, String url);

    default void loadPage(String url) {
    }
}
