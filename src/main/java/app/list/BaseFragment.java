/*
 * Base page class with shared helpers. Each navigation helper builds a web page or takes a given
 * fragment and passes it through showFragment to MainActivity.transition. onAttach captures the
 * application reference, and the status bar helpers pad whichever top view is showing.
 */
package app.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.webfragment.BaseWebFragment;
import app.webfragment.WebFragment;
import jp.co.jalmevel.emtgapp.EMTGApplication;
import jp.co.jalmevel.emtgapp.activities.MainActivity;
import navigation.MainNavigator;

/**
 * Base of the app's pages. The navigation calls hand pages to MainActivity; a transition type is
 * the ordinal of MainNavigator.TransitionType.
 */
public class BaseFragment extends PermissionFragment {
    /** Detail pages of news rows, by id. */
    public static final String NEWS_DETAIL_URL = "https://sp.fanclub.example/news/detail/";

    public EMTGApplication application;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The application context must be an EMTGApplication, or this cast throws.
        application = (EMTGApplication) context.getApplicationContext();
    }

    /** The application, which holds the API repository. */
    public EMTGApplication getAppComponent() {
        return application;
    }

    /** The page shown for this fragment; a tab holder answers its current page. */
    public Fragment getFragment() {
        return this;
    }

    public void onBecomeVisible(boolean shouldReset) {
    }

    /**
     * transitionType indexes TransitionType.values(), so an index outside that range throws
     * ArrayIndexOutOfBoundsException; the host activity must be a MainActivity.
     */
    public void showFragment(Fragment fragment, int transitionType) {
        ((MainActivity) getActivity()).transition(fragment, MainNavigator.TransitionType.values()[transitionType], false);
    }

    /** Opens url in an in-app web page titled title. */
    public void openLink(String url, String title) {
        // TextUtils.isEmpty is true both for null and for an empty string.
        if (TextUtils.isEmpty(url)) {
            onEmptyUrl();
            return;
        }
        showFragment(BaseWebFragment.newWebInstance(url, null, title), 1);
    }

    public void openDetail(String id, String title) {
        // The id is appended as is, so an empty id still yields a non-empty URL and never reaches
        // onEmptyUrl.
        openLink(NEWS_DETAIL_URL + id, title);
    }

    /** Opens url in a web page entering with transitionType, modal or not. */
    public void openWebPage(String url, int transitionType, boolean modal) {
        BaseWebFragment fragment = new BaseWebFragment();
        fragment.setArguments(WebFragment.createArguments(url, null, modal, transitionType, null));
        showFragment(fragment, transitionType);
    }

    /** Asked for an entry without a URL: nothing opens. */
    public void onEmptyUrl() {
    }

    /** Closes this page. */
    public void finishFragment() {
        // popBackStack only enqueues the pop; it takes effect asynchronously.
        getFragmentManager().popBackStack();
    }

    /** Height of the system status bar, 0 when the platform names none. */
    public int getStatusBarHeight() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 for an unknown name, and this check turns that into a height of
        // 0.
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    /** Keeps a page below the status bar: its toolbar takes the inset while shown, the content otherwise. */
    public void setupToolbarInsets(View toolbar, View content) {
        // Any other visibility, INVISIBLE or GONE, moves the inset to content; for example, a GONE
        // toolbar gives content a top padding equal to the status bar height.
        View top = toolbar.getVisibility() == View.VISIBLE ? toolbar : content;
        // Only the top padding changes, and it is set rather than added, so repeated calls do not
        // stack.
        top.setPadding(top.getPaddingLeft(), getStatusBarHeight(), top.getPaddingRight(), top.getPaddingBottom());
    }

    /** A page's own "home" item: the app's HOME tab, or the main screen behind another host. */
    public void showHome() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).selectTab(MainNavigator.Tab.HOME, true);
        } else {
            getActivity().finish();
        }
    }

    /** A page's own "ticket" item: the page already shows the ticket library, so it stays. */
    public void showTicket() {
    }
}
