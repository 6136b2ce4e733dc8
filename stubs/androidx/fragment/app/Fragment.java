// Stands in for androidx.fragment.app.Fragment: a part of an activity's screen with its own lifecycle, moved by its FragmentManager.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    static final int INITIALIZING = 0, ATTACHED = 1, CREATED = 2, VIEW_CREATED = 3, STARTED = 4, RESUMED = 5;

    int mState = INITIALIZING;
    FragmentActivity mHost;
    FragmentManager mFragmentManager;       // the manager this fragment was added to
    FragmentManager mChildFragmentManager;
    int mFragmentId;                        // the container's id
    String mTag;
    Bundle mArguments;
    View mView;
    ViewGroup mContainer;
    boolean mHidden;

    public FragmentActivity getActivity() {
        return mHost;
    }

    public Context getContext() {
        return mHost;
    }

    public final FragmentActivity requireActivity() {
        if (mHost == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return mHost;
    }

    public final Context requireContext() {
        return requireActivity();
    }

    public final Bundle getArguments() {
        return mArguments;
    }

    public void setArguments(Bundle args) {
        mArguments = args;
    }

    public View getView() {
        return mView;
    }

    public final View requireView() {
        if (mView == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        }
        return mView;
    }

    public final int getId() {
        return mFragmentId;
    }

    public final FragmentManager getFragmentManager() {
        return mFragmentManager;
    }

    public final FragmentManager getChildFragmentManager() {
        if (mChildFragmentManager == null) {
            mChildFragmentManager = new FragmentManager(null, this);
            // Created even before attach here; the library throws IllegalStateException when the
            // fragment has not been attached yet.
            mChildFragmentManager.state = mState;
        }
        return mChildFragmentManager;
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    /** The result comes back to this fragment's onRequestPermissionsResult with the same code. */
    public final void requestPermissions(String[] permissions, int requestCode) {
        requireActivity().requestPermissionsFromFragment(this, permissions, requestCode);
    }

    public boolean shouldShowRequestPermissionRationale(String permission) {
        return mHost != null && mHost.shouldShowRequestPermissionRationale(permission);
    }

    /**
     * Does nothing here; the library records the hint and may defer starting the fragment while it
     * is false.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    /**
     * Overrides need not call super here, unlike the library, which throws SuperNotCalledException
     * when a lifecycle callback skips it.
     */
    public void onAttach(Context context) {
        if (mHost != null) {
            onAttach((Activity) mHost);
        }
    }

    public void onAttach(Activity activity) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onLowMemory() {
    }

    /** Hide and show only toggle the view; the lifecycle state stays. */
    void setHidden(boolean hidden) {
        // Unlike the library, no onHiddenChanged callback is made.
        mHidden = hidden;
        if (mView != null) {
            mView.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
    }

    /** Steps this fragment up or down to the target state; child fragments follow each step. */
    void moveTo(int target) {
        while (mState < target) {
            switch (mState) {
                case INITIALIZING:
                    mHost = mFragmentManager.getHost();
                    onAttach((Context) mHost);
                    mFragmentManager.dispatchOnAttachFragment(this);
                    break;
                case ATTACHED:
                    // Saved state is always null here; the library passes restored state and also
                    // calls onActivityCreated and onViewStateRestored once the view exists.
                    onCreate(null);
                    break;
                case CREATED:
                    createView();
                    break;
                case VIEW_CREATED:
                    onStart();
                    break;
                default:
                    onResume();
            }
            mState++;
            if (mChildFragmentManager != null) {
                mChildFragmentManager.dispatch(mState);
            }
        }
        while (mState > target) {
            if (mChildFragmentManager != null) {
                mChildFragmentManager.dispatch(mState - 1);
            }
            switch (mState) {
                case RESUMED:
                    onPause();
                    break;
                case STARTED:
                    onStop();
                    break;
                case VIEW_CREATED:
                    if (mView != null && mContainer != null) {
                        mContainer.removeView(mView);
                    }
                    onDestroyView();
                    mView = null;
                    mContainer = null;
                    break;
                case CREATED:
                    onDestroy();
                    break;
                default:
                    onDetach();
                    mHost = null;
            }
            mState--;
        }
    }

    private void createView() {
        mContainer = mFragmentId != 0 ? mFragmentManager.findContainer(mFragmentId, this) : null;
        mView = onCreateView(mHost.getLayoutInflater(), mContainer, null);
        if (mView != null) {
            if (mHidden) {
                mView.setVisibility(View.GONE);
            }
            if (mContainer != null) {
                mContainer.addView(mView);
            }
            onViewCreated(mView, null);
        }
    }
}
