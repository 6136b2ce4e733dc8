package app.webfragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import navigation.FragmentCallback;

/** Test host of a web page: records the uid a page closes with. */
public class WebHost extends FragmentActivity implements FragmentCallback {
    public String closedUid;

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
