/*
 * A minimal FragmentActivity that hosts one web fragment for tests and implements
 * FragmentCallback, recording the uid passed to onWebClosed and ignoring redirect requests.
 */
package app.webfragment;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import navigation.FragmentCallback;

import org.robolectric.Robolectric;

/** Test host of a web page: records the uid a page closes with. */
public class WebHost extends FragmentActivity implements FragmentCallback {
    public String closedUid;

    /** Shows the page in a new host and lets it start. */
    static <T extends Fragment> T show(T fragment) {
        Robolectric.buildActivity(WebHost.class).setup().get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment, null).commit();
        // Idling the main looper runs the committed transaction and the fragment's start-up work,
        // so the fragment's views exist when it is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Override
    public void onWebClosed(String uid) {
        closedUid = uid;
    }

    @Override
    public void openRedirect(Fragment requester, String url) {
    }

    @Override
    public void openModalRedirect(Fragment requester, String url) {
    }
}
