// Stands in for androidx.fragment.app.FragmentActivity: an Activity whose FragmentManager follows its lifecycle.
package androidx.fragment.app;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import java.util.HashMap;

public class FragmentActivity extends Activity {
    // Made with the object, so subclass field initialisers and constructors can use it; it touches no Context until attached.
    final FragmentManager mFragments = new FragmentManager(this, null);
    private final HashMap<Integer, Fragment> permissionRequesters = new HashMap<>();
    private int lastRequestIndex;

    public FragmentManager getSupportFragmentManager() {
        return mFragments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragments.dispatch(Fragment.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mFragments.dispatch(Fragment.STARTED);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        mFragments.dispatch(Fragment.RESUMED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mFragments.dispatch(Fragment.STARTED);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mFragments.dispatch(Fragment.VIEW_CREATED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mFragments.dispatch(Fragment.INITIALIZING);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mFragments.forEachFragment(f -> f.onSaveInstanceState(new Bundle()));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mFragments.forEachFragment(f -> f.onConfigurationChanged(newConfig));
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mFragments.forEachFragment(Fragment::onLowMemory);
    }

    /** Pops the back stack at once if it has entries, else finishes. */
    @Override
    public void onBackPressed() {
        mFragments.execPendingActions();
        if (mFragments.getBackStackEntryCount() > 0) {
            mFragments.popBackStack();
            mFragments.execPendingActions();
        } else {
            finish();
        }
    }

    /** The request index goes in the upper 16 bits of the code, so the result finds its fragment. */
    void requestPermissionsFromFragment(Fragment fragment, String[] permissions, int requestCode) {
        lastRequestIndex = lastRequestIndex % 0x7fff + 1;
        permissionRequesters.put(lastRequestIndex, fragment);
        requestPermissions(permissions, (lastRequestIndex << 16) | (requestCode & 0xffff));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Fragment fragment = permissionRequesters.remove(requestCode >> 16);
        if (fragment != null) {
            fragment.onRequestPermissionsResult(requestCode & 0xffff, permissions, grantResults);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
