/*
 * Runs the app's single-activity navigation. A bottom menu picks one of several tab pages, each a
 * TabFragmentHolder that is added to the main contents container on first use and is then only
 * shown or hidden. Full screens, overlays, the splash and the walkthrough go into a separate
 * overlay container and are pushed onto the fragment back stack. Startup goes from onCreate, which
 * pushes a splash, to onSplashFinished, which pops it and then shows the walkthrough or calls
 * initializeHome. A back stack listener, registered in onStart and removed in onStop, tracks stack
 * depth and the top fragment to set bottom menu visibility and page callbacks. Deep links from
 * intents wait in customScheme until startup is done, the activity is started and the first launch
 * is over.
 */
package jp.co.jalmevel.emtgapp.activities;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import ui.ar.ArFragment;

import menu.BottomMenuItem;
import menu.MenuAnimEnd;
import menu.MenuAnimStart;

import app.actions.ActionDispatcher;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.GetTokenRunnable;
import com.google.firebase.messaging.Store;
import com.twicejapan.sp.R;

import app.content.CommonUtils;
import app.content.ContentContext;
import app.content.PointVersionConsumer;

import app.databinding.ActivityMainBinding;

import dialog.UpdateDialogAction;

import app.session.AppSession;
import app.common.DeviceIdProvider;
import helper.FragmentNavigator;
import navigation.NotificationOpener;
import helper.VersionChecker;

import app.home.HomeFragment;

import icepick.Icepick;
import icepick.State;

import java.util.ArrayList;
import java.util.Objects;

import jp.co.jalmevel.emtgapp.EMTGApplication;
import jp.co.jalmevel.emtgapp.views.custom.BottomMenu;
import jp.soltara.tixpluslib.helper.SoltaraHelper;

import login.LoginFragment;

import base.BaseActivity;
import main.BottomMenuListener;
import main.PlayServicesCancelListener;
import main.CoachAnimationListener;
import main.CoachClickListener;
import main.TokenTaskListener;
import main.UpdateCallback;

import app.menu.MenuFragment;
import app.menu.OfficialFragment;

import navigation.BackHandler;
import navigation.FragmentBackListener;
import navigation.FragmentCallback;
import navigation.VisibilityCallback;
import navigation.MainNavigator;
import navigation.Reloadable;
import navigation.ScheduleFilterView;

import app.schedule.ui.ScheduleFragment;

import app.security.AppPreferences;

import splash.SplashFragment;

import app.list.BaseFragment;
import app.list.TabFragmentHolder;
import app.list.TabPage;

import util.IntArrayUtil;

import app.model.VersionInfo;

import app.logging.AppLogger;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.webfragment.BaseWebFragment;
import app.webfragment.ModalWebFragment;
import app.webfragment.RedirectWebFragment;
import app.webfragment.TicketLoginFragment;
import app.webfragment.WebFragment;

/**
 * Implements MainNavigator and FragmentCallback so fragments can ask it to show screens, overlays
 * and redirects, and can report splash and web page closing. Its navigation state lives in public
 * fields, which helpers such as BottomMenuListener read directly through their activity reference.
 */
public class MainActivity extends BaseActivity implements
        MainNavigator,
        FragmentCallback {
    /**
     * Static, so its value outlives any single activity instance. selectTab clears it. When it is
     * non-null and an intent carries neither extras nor data, handleIntent forces HOME and then
     * TICKET, and onResume runs handleIntent again.
     */
    public static String pendingRequest = null;
    public ActivityMainBinding binding;
    public ContentContext contentContext;
    public AppPreferences preferences;
    public SplashFragment splashFragment;
    public FragmentNavigator fragmentNavigator;
    /**
     * Deep link waiting to be opened. handleIntent sets it, and handleCustomScheme opens it and
     * sets it back to null once launching, started state and the first-launch flag allow it.
     */
    public String customScheme;
    /**
     * Despite its name, this is true from onStart to onStop. It gates handleCustomScheme and
     * onSplashFinished, and it decides whether onBackPressed pops the stack or only decrements the
     * stored counter.
     */
    public boolean resumed = false;
    public SoltaraHelper soltaraHelper;

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TOP with NEW_TASK brings an existing MainActivity forward and removes activities
        // above it in that task instead of stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Builds a launcher-style MAIN/LAUNCHER intent that carries the notification URL extra, which
     * handleIntent checks before any other source.
     */
    public static Intent newNotificationIntent(Context context, String customScheme) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setAction("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LAUNCHER");
        intent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
        intent.putExtra("twice_niotif_url", customScheme);
        return intent;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // disassociate presenter to activity
        contentContext.view = null;
        // After this, contentContext is null, so nothing in the activity may use it once
        // destroyed.
        contentContext = null;

        // remove back stack listener
        fragmentManager.removeOnBackStackChangedListener(backStackListener);
    }

    @Override
    public final void onStart() {
        super.onStart();

        // add back stack listener
        FragmentManager fm = fragmentManager;
        FragmentManager.OnBackStackChangedListener listener = backStackListener;
        // Adds the listener straight into the manager's listener list and creates that list when
        // it is still null. onStop removes the listener again, so each start adds one copy.
        if (fm.mBackStackChangeListeners == null) {
            fm.mBackStackChangeListeners = new ArrayList<>();
        }
        fm.mBackStackChangeListeners.add(listener);

        // update lifecycle flag
        resumed = true;

        // pop back stack if UI states and back stack entries are different
        int activityBackCount = preferences.getCounter("MainActivity");
        int backStackCount = fragmentManager.getBackStackEntryCount();
        // Pops only as many entries as both the stored counter and the real stack allow. For
        // example, a counter of 2 with 3 entries pops 2, and a counter of 5 with 1 entry pops 1.
        int popLimit = Math.min(activityBackCount, backStackCount);

        for (int i = 0; i < popLimit; ++i) {
            fragmentManager.popBackStack();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();

        // remove back stack listener
        fragmentManager.removeOnBackStackChangedListener(this.backStackListener);

        // update lifecycle flag
        resumed = false;

        // hide version checker
        VersionChecker.instance.stopCheck();
    }

    @Override
    public final void onResume() {
        super.onResume();

        SharedPreferences prefs = getApplicationContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE);
        // An empty stored id is treated as no user, and the session singleton keeps its previous
        // uid and device id.
        String uid = prefs.getString("APP-UID", "");
        String deviceId = DeviceIdProvider.resolveDeviceId(getApplicationContext());

        if (uid != null && !uid.equals("")) {
            AppSession session = AppSession.INSTANCE;
            session.uid = uid;
            session.deviceId = deviceId;
        }

        String.valueOf(NotificationOpener.state);
        // When logged in and NotificationOpener.state is not 1, the request runs on the io
        // scheduler and delivers on the main thread. The result goes to PointVersionConsumer and
        // any error goes to ActionDispatcher.
        if (NotificationOpener.state != 1 && AppSession.isLoggedIn()) {
            ContentContext context = contentContext;
            context.api.service.getAddPointResponse("4.5.2", AppSession.getToken(), AppSession.INSTANCE.uid, "", "132", "144", "1", "1")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PointVersionConsumer(context, 0), new ActionDispatcher(context, 13));
        }

        // A new helper is created on every resume and kept in the field so that onActivityResult
        // can forward results to it.
        SoltaraHelper helper = soltaraHelper = new SoltaraHelper(getApplicationContext());
        helper.setValueProjectCode("PROJECT_CODE");

        helper.stampTicketsDelay(getString(R.string.stamp_delay_url));

        boolean handledOnResume = false;
        // Skipped while launching, so the login extra is only acted on after the splash. If TICKET
        // already shows a LoginFragment, its holder is reset first. Either way the forced
        // selectTab pops the whole back stack.
        if (!launching && getIntent() != null && getIntent().getBooleanExtra("twice_show_login", false)) {
            handledOnResume = true;
            if (currentTab == MainNavigator.Tab.TICKET && getCurrentFragment() instanceof LoginFragment) {
                ticketHolder.reset();
            }
            selectTab(MainNavigator.Tab.TICKET, true);
        }

        // A pending request is only handled here when the login extra did not already claim this
        // resume.
        if (!handledOnResume && pendingRequest != null) {
            handleIntent();
        }

        // Clears the overlay stack and pushes a new AR holder into the overlay container, not the
        // main contents, without animation. Being on the back stack, it is closed by a pop.
        if (!launching && getIntent() != null && getIntent().getBooleanExtra("twice_show_ar", false)) {
            popAllBackStack();
            arHolder = TabFragmentHolder.newInstance(ArFragment.class);
            transition(arHolder, TransitionType.NONE, true);
        }

        // Removing the one-shot extras stops a later resume that sees the same intent from showing
        // login, showing AR or opening the same link again.
        if (getIntent() != null) {
            getIntent().removeExtra("twice_custom_scheme");
            getIntent().removeExtra("twice_niotif_url");
            getIntent().removeExtra("twice_show_login");
            getIntent().removeExtra("twice_show_ar");
        }

        if (!launching) {
            // Only after the splash. Errors are turned into a value by CommonUtils.INSTANCE
            // through onErrorReturn, which is why the subscription passes no error handler.
            contentContext.store.fetchVersion()
                    .subscribeOn(Schedulers.io())
                    .onErrorReturn(CommonUtils.INSTANCE)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PointVersionConsumer(contentContext, 1));
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

    }

    @Override
    public final void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that handleIntent and the next onResume read the new
        // extras rather than the launch intent.
        setIntent(intent);
        // A URL handed to the running activity (NotificationOpener.openInFront) opens from here.
        handleIntent();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Icepick saves the @State fields (the two back stack flags at the end of the class). The
        // tab is stored by its id and matched back to an enum value in onCreate.
        Icepick.saveInstanceState(this, outState);
        outState.putBoolean("save_instance_need_version_info_id", needVersionInfo);
        outState.putInt("save_instance_current_id", currentTab.id);
        // A NotificationOpener.state of 1 at save time is changed to 3. This is the only place
        // here that writes that state.
        if (NotificationOpener.state == 1) {
            NotificationOpener.state = 3;
            String.valueOf(NotificationOpener.state);
        }
    }

    /**
     * One holder per tab. getTabPage creates each holder on first use, and onCreate finds it again
     * by the content class name tag when restoring.
     */
    public TabFragmentHolder homeHolder;
    public TabFragmentHolder officialHolder;
    public TabFragmentHolder menuHolder;
    public TabFragmentHolder scheduleHolder;
    public TabFragmentHolder arHolder;
    public TabFragmentHolder ticketHolder;

    /**
     * True from the moment onCreate sets up the splash until onSplashFinished runs while started.
     * While it is true, handleCustomScheme returns false and onResume skips the intent extras and
     * the version fetch.
     */
    public boolean launching = false;
    /**
     * Set when the walkthrough is pushed, so onWebClosed knows to clear the first-launch flag and
     * run initializeHome instead of only popping.
     */
    public boolean walkthroughShown = false;

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public final void onCreate(Bundle savedInstanceState) {
        // A window feature has to be requested before the content view is set, so this comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        try {
            // Any IllegalStateException from the orientation request is ignored, and the activity
            // starts in whatever orientation it gets.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (IllegalStateException e) {
            // NOP
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        preferences = new AppPreferences(this);

        // one-time migration of the saved movie auto play setting
        if (!preferences.getBoolean("updated_movie_auto_play", false)) {
            // The flag is written before the migration runs, so the migration is attempted at most
            // once even if a later step fails.
            preferences.putBoolean("updated_movie_auto_play", true);
            String defaultAutoPlay = getApplicationContext().getResources().getString(CommonUtils.getAutoPlayStringRes(2));
            String savedAutoPlay = preferences.sharedPreferences.getString("movie_auto_play", defaultAutoPlay);

            int[] array = IntArrayUtil.values(3);

            // Starts at 2, the same value used for the default string, so a saved string matching
            // none of the values leaves 2 and nothing is rewritten.
            int currentSaved = 2;
            // Finds the first value whose resource string equals the saved string. For example, if
            // the saved text equals the string for value 1, currentSaved becomes 1 and the check
            // below replaces it with the string for value 2.
            for (int i : array) {
                String mappedAutoPlayString = getApplicationContext().getResources().getString(CommonUtils.getAutoPlayStringRes(i));

                if (mappedAutoPlayString.equals(savedAutoPlay)) {
                    currentSaved = i;
                    break;
                }
            }

            if (IntArrayUtil.matches(currentSaved, 1)) {
                String newSavedAutoPlay = getApplicationContext().getResources().getString(CommonUtils.getAutoPlayStringRes(2));
                SharedPreferences.Editor editor = preferences.sharedPreferences.edit();
                editor.putString("movie_auto_play", newSavedAutoPlay);
                // commit writes synchronously, so the new value is in place before anything later
                // in onCreate reads preferences.
                editor.commit();
            }
        }

        fragmentNavigator = new FragmentNavigator(this);
        contentContext = new ContentContext(((EMTGApplication) getApplication()).getRepository(), ((EMTGApplication) getApplication()).versionRepository);
        // Gives the content context a reference back to this activity; onDestroy clears it again.
        contentContext.view = this;

        binding.bottomMenu.setMenuListener(new BottomMenuListener(this));
        binding.bottomMenu.setOnTabSelectedListener(new ActionDispatcher(this, 12));

        // Restore path. A missing id (default -1) or an id that matches no tab leaves currentTab
        // as INVALID.
        if (savedInstanceState != null) {
            Icepick.restoreInstanceState(this, savedInstanceState);

            needVersionInfo = savedInstanceState.getBoolean("save_instance_need_version_info_id", true);
            MainNavigator.Tab[] values = MainNavigator.Tab.values();

            MainNavigator.Tab found = MainNavigator.Tab.INVALID;

            for (MainNavigator.Tab t : values) {
                if (t.id == savedInstanceState.getInt("save_instance_current_id", -1)) {
                    found = t;
                    break;
                }
            }

            currentTab = found;
            MainActivity.this.binding.bottomMenu.setCurrentItem(currentTab.menuItem);

            splashFragment = (SplashFragment) findFragment(SplashFragment.class);
            Objects.toString(splashFragment);

            homeHolder = (TabFragmentHolder) findFragment(HomeFragment.class);
            officialHolder = (TabFragmentHolder) findFragment(OfficialFragment.class);
            menuHolder = (TabFragmentHolder) findFragment(MenuFragment.class);
            scheduleHolder = (TabFragmentHolder) findFragment(ScheduleFragment.class);
            arHolder = (TabFragmentHolder) findFragment(ArFragment.class);
            // Each holder is looked up by its content class name, the same tag addTabFragment gave
            // it. A tab that was never opened stays null and is created later by getTabPage.
            ticketHolder = (TabFragmentHolder) findFragment(TicketLoginFragment.class);

            // Resyncs the depth and top fragment with the restored stack, so the listener's
            // push/pop comparison starts from the right count.
            backStackDepth = fragmentManager.getBackStackEntryCount();
            currentFragment = getCurrentFragment();

        } else {
            preferences.getCounter("MainActivity");

        }

        // At this point resumed is still false, so handleCustomScheme returns false and any link
        // from the intent stays in customScheme until initializeHome or a later handleIntent.
        handleIntent();

        // Splash setup runs on a fresh start (no current fragment) or when the splash was on top.
        // On a fresh start currentTab is INVALID, so getTabPage returns null and nothing is
        // hidden.
        if (currentFragment == null || (splashFragment != null && currentFragment == splashFragment)) {
            launching = true;
            Objects.toString(currentTab);
            TabPage tabPage = getTabPage(currentTab);
            if (tabPage != null) {
                FragmentManager fm = fragmentManager;
                BackStackRecord ft = new BackStackRecord(fm);
                ft.hide(tabPage);
                ft.commit();
            }

            Fragment wideOverLayerFragment = getWideOverlayFragment();
            // If the overlay already holds a splash, it is kept. Otherwise any stale splash
            // reference is removed and a new one is pushed.
            if (!(wideOverLayerFragment instanceof SplashFragment)) {
                if (splashFragment != null) {
                    Objects.toString(splashFragment);
                    FragmentManager fm = fragmentManager;
                    BackStackRecord ft = new BackStackRecord(fm);
                    ft.remove(splashFragment);
                    ft.commit();
                }

                boolean needVersionInfo = MainActivity.this.needVersionInfo;
                // The splash is told to wait for top view information only when the tab being
                // restored is HOME.
                boolean waitTopViewInfo = Tab.HOME.equals(currentTab);
                SplashFragment splash = new SplashFragment();
                Bundle arguments = new Bundle();
                arguments.putBoolean("need_version_info", needVersionInfo);
                arguments.putBoolean("need_top_view_info", waitTopViewInfo);
                splash.setArguments(arguments);
                splashFragment = splash;
                FragmentManager fm = fragmentManager;
                BackStackRecord ft = new BackStackRecord(fm);
                // Tagged with the class name so findFragment can find it after recreation. It is
                // on the back stack, so onSplashFinished removes it with a single pop.
                ft.replace(R.id.wide_over_layer, splash, SplashFragment.class.getName());
                ft.addToBackStack(null);
                ft.commit();
            }
            Objects.toString(splashFragment);
        }
    }

    /**
     * Finds only fragments added with their class name as tag: the splash and the tab holders.
     */
    public final Fragment findFragment(Class fragmentClass) {
        return fragmentManager.findFragmentByTag(fragmentClass.getName());
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SoltaraHelper soltaraHelper = this.soltaraHelper;
        // The helper exists only after the first onResume, so earlier results are dropped.
        if (soltaraHelper != null) {
            soltaraHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only a back key release is intercepted. When a TicketLoginFragment fills the overlay,
        // the release goes straight to onBackPressed and is consumed; everything else keeps the
        // default dispatch.
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
            return super.dispatchKeyEvent(event);
        }
        Fragment fragment = getWideOverlayFragment();
        if (fragment instanceof TicketLoginFragment) {
            onBackPressed();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final void onBackPressed() {
        // With back stack entries, the overlay fragment (or else the current fragment) may handle
        // back itself. If it doesn't and the activity is stopped, back only lowers the stored
        // counter, which onStart replays as pops. Otherwise the fragment is cleared and one entry
        // popped.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            Fragment fragment = getWideOverlayFragment();
            if (fragment == null) {
                fragment = getCurrentFragment();
            }
            if ((fragment instanceof BackHandler) && ((BackHandler) fragment).onBackPressed()) {
                Objects.toString(fragment);
            } else if (!resumed) {
                preferences.decrementCounter("MainActivity");
            } else {
                fragmentNavigator.clearFragment(this, fragment);
                fragmentManager.popBackStack();
            }
        } else {
            // Without entries, an open bottom menu is closed first. Then the tab page and then the
            // bottom menu may handle back. Only if none does, or no tab page exists, does the
            // activity finish.
            if (binding.bottomMenu.menuOpen) {
                binding.bottomMenu.onClick(binding.bottomMenu.closeButton);
            } else {
                TabPage tabPage = getTabPage(currentTab);
                Objects.toString(tabPage);
                if (tabPage != null) {
                    if (tabPage.handleBack()) {
                        tabPage.toString();
                        return;
                    }

                    if (binding.bottomMenu.onBackPressed()) {
                        return;
                    }
                }

                finish();
            }
        }
    }

    /**
     * Adds a tab holder to the main contents outside the back stack, so popAllBackStack never
     * removes tab pages. SCHEDULE slides in and OFFICIAL and FC fade in; any other tab enters with
     * no animation (0), and every tab exits sliding left.
     */
    public final void addTabFragment(Fragment fragment, Class clazz, MainNavigator.Tab from) {
        FragmentManager fm = fragmentManager;
        BackStackRecord ft = new BackStackRecord(fm);

        int anim = 0;
        switch (from) {
            case SCHEDULE:
                anim = R.anim.slide_in_right;
                break;

            case OFFICIAL:
            case FC:
                anim = R.anim.menu_fade_in;
                break;
        }
        ft.setCustomAnimations(anim, R.anim.slide_out_left, 0, 0);
        // Tagged with the content class name so findFragment can find the holder after recreation.
        ft.doAddOp(R.id.main_contents, fragment, clazz.getName(), 1);
        ft.commit();
    }

    public final void transition(Fragment fragment, TransitionType type, boolean isOverlay) {
        FragmentManager fm = fragmentManager;
        BackStackRecord ft = new BackStackRecord(fm);

        // For each listed type ordinal, the navigator is given the exit animation and the same
        // animation is used as the pop-exit, so the fragment leaves the way it came. Any other
        // ordinal sets no animations.
        switch (type.ordinal()) {
            case 2:
                fragmentNavigator.exit(fragment, R.anim.slide_out_bottom);
                ft.setCustomAnimations(R.anim.slide_in_bottom, 0, 0, R.anim.slide_out_bottom);

                break;

            case 3:
                fragmentNavigator.exit(fragment, R.anim.slide_out_left);
                ft.setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_left);

                break;

            case 1:
                fragmentNavigator.exit(fragment, R.anim.slide_out_right);
                ft.setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right);

                break;

            case 4:
                fragmentNavigator.exit(fragment, R.anim.menu_fade_in);
                ft.setCustomAnimations(R.anim.menu_fade_in, 0, 0, R.anim.menu_fade_in);

                break;
        }

        // An overlay is added on top of whatever the overlay container holds; otherwise the
        // container's fragment is replaced. Either way the step is pushed onto the back stack so
        // back undoes it.
        if (isOverlay) {
            ft.doAddOp(R.id.wide_over_layer, fragment, null, 1);

        } else {
            ft.replace(R.id.wide_over_layer, fragment, null);
        }

        ft.addToBackStack(null);
        ft.commit();
    }

    public final void selectTab(final MainNavigator.Tab target, boolean force) {
        // Selecting the current tab again does nothing unless forced; a forced call still runs the
        // full switch.
        if (!force && currentTab.equals(target)) {
            Objects.toString(currentTab);
            Objects.toString(target);
            return;
        }

        Objects.toString(target);

        // Tab switches always drop every screen and overlay first, so the new tab shows its root
        // page.
        popAllBackStack();

        TabPage prevPage = getTabPage(currentTab);
        // While a request is pending, the leaving tab's root gets its filter hidden before the
        // switch.
        if (pendingRequest != null && prevPage != null) {
            BaseFragment prevPageRoot = ((TabFragmentHolder) getTabPage(currentTab)).rootFragment;
            if (prevPageRoot != null) {
                setFilterVisible(prevPageRoot, false);
            }
        }
        // This call may create the target holder and append it to tabOrder, which the comparison
        // below reads.
        TabPage nextPage = getTabPage(target);

        FragmentManager fm = fragmentManager;
        BackStackRecord ft = new BackStackRecord(fm);

        int animIn, animOut;
        // Direction comes from tabOrder, the order in which tabs were first created, not the menu
        // order. For example, with HOME at index 0 and SCHEDULE at 1, HOME to SCHEDULE uses
        // slide_in_right and slide_out_left, and SCHEDULE back to HOME uses slide_in_left and
        // slide_out_right. From INVALID, indexOf gives -1, so every target takes the forward
        // branch.
        if (tabOrder.indexOf(target) > tabOrder.indexOf(currentTab)) {
            animOut = R.anim.slide_out_left;
            switch (target) {
                case HOME:
                    animIn = R.anim.fade_in;
                    break;
                case SCHEDULE:
                    animIn = R.anim.slide_in_right;
                    break;
                case OFFICIAL:
                case FC:
                    animIn = R.anim.menu_fade_in;
                    break;
                default:
                    animIn = 0;
                    break;
            }
        } else {
            animIn = R.anim.slide_in_left;
            switch (currentTab) {
                case HOME:
                    animOut = R.anim.fade_out;
                    break;
                case SCHEDULE:
                    animOut = R.anim.slide_out_right;
                    break;
                case OFFICIAL:
                case FC:
                    animOut = R.anim.menu_fade_out;
                    break;
                default:
                    animOut = 0;
                    break;
            }
        }
        ft.setCustomAnimations(animIn, animOut, 0, 0);
        if (prevPage != null) {
            ft.hide(prevPage);
        }
        ft.show(nextPage);
        ft.commit();

        currentTab = target;
        binding.bottomMenu.setCurrentItem(target.menuItem);

        // TICKET is shown without the bottom menu; every other tab shows it.
        if (currentTab == MainNavigator.Tab.TICKET) {
            binding.bottomMenu.setVisibility(View.GONE);
        } else {
            binding.bottomMenu.setVisibility(View.VISIBLE);
        }

        pendingRequest = null;

        // the coach view is only shown on the home tab
        MainNavigator.Tab tab = currentTab;
        // Only touches the coach layer when it holds a coach view.
        ViewGroup coachOverLayer = findViewById(R.id.coach_over_layer);
        if (coachOverLayer != null && coachOverLayer.getChildCount() > 0) {
            coachOverLayer.setVisibility(tab != MainNavigator.Tab.HOME ? View.GONE : View.VISIBLE);
        }

        // After the switch, the new tab's content is refreshed if it supports it, and its root's
        // filter is shown.
        nextPage = getTabPage(currentTab);
        if (nextPage != null) {
            Fragment nextFrag = nextPage.getFragment();
            if (nextFrag instanceof Reloadable) {
                ((Reloadable) nextFrag).refresh();
            }

            BaseFragment nextPageRoot = ((TabFragmentHolder) nextPage).rootFragment;
            if (nextPageRoot != null) {
                setFilterVisible(nextPageRoot, true);
                pendingRequest = null;
            }
        }
    }

    /**
     * Sources are checked in this order: notification URL extra, custom scheme extra, then intent
     * data. With none of them and no pending request it returns early. A pending request forces
     * HOME and then TICKET, and handleCustomScheme then finds no link unless one was left from
     * before.
     */
    public final void handleIntent() {
        if (getIntent() == null) {
            return;
        }

        // Notificationからの流入
        if (getIntent().getStringExtra("twice_niotif_url") != null) {
            customScheme = getIntent().getStringExtra("twice_niotif_url");
            // custom scheme指定のIntent有
        } else if (getIntent().getStringExtra("twice_custom_scheme") != null) {
            customScheme = getIntent().getStringExtra("twice_custom_scheme");
        } else {
            if (getIntent().getDataString() != null) {
                customScheme = getIntent().getDataString();
            } else {
                if (pendingRequest == null) {
                    return;
                }
                selectTab(MainNavigator.Tab.HOME, true);
                selectTab(MainNavigator.Tab.TICKET, true);
            }
        }

        handleCustomScheme();
    }

    /**
     * Returns true only when a link was opened. False keeps customScheme for a later call from
     * handleIntent or initializeHome. It is synchronized on the activity, so two callers cannot
     * open the same link twice.
     */
    public final synchronized boolean handleCustomScheme() {
        if (customScheme == null) {
            return false;
        }

        if (launching || !resumed) {
            return false;
        }

        if (preferences.getBoolean("first_launch", true)) {
            return false;
        }

        if (customScheme != null) {
            NotificationOpener.open(this, customScheme);
            customScheme = null;
            // Also clears the stored copy of the link, so it is not picked up again from
            // preferences.
            preferences.putString("custom_scheme", "");
        }

        return true;
    }

    /**
     * Does nothing once the shown flag is false. It removes the coach view, drops its click
     * listener and sets the flag false, so initializeHome never builds the coach view again.
     */
    public static void hideCoachView(MainActivity activity) {
        if (activity.preferences.getBoolean("coach_view_shown", true)) {
            ViewGroup coachOverLayer = activity.coachOverLayer;
            if (coachOverLayer != null) {
                coachOverLayer.removeAllViews();
            }
            View coachBaseLayout = activity.coachBaseLayout;
            if (coachBaseLayout != null) {
                coachBaseLayout.setOnClickListener(null);
            }
            activity.preferences.putBoolean("coach_view_shown", false);
        }
    }

    /**
     * Called after the splash or walkthrough. currentTab is still INVALID only the first time,
     * when this builds the coach view, selects HOME, checks Play services and asks for a messaging
     * token. On later calls it only shows the current tab page that the splash setup hid. Both
     * paths then try the pending link.
     */
    public final void initializeHome() {
        // Later splashes created by onCreate, including after recreation through the saved flag,
        // are told not to wait for version info.
        needVersionInfo = false;

        if (Tab.INVALID.equals(currentTab)) {
            // 800 ms after a 1500 ms start delay, so the coach view is fully visible about 2.3 s
            // after it starts.
            int fadeInDuration = 800;

            if (preferences.getBoolean("coach_view_shown", true)) {
                // The view is stored in the field so that hideCoachView, animateBottomMenu and
                // selectTab can reach it later.
                coachOverLayer = this.findViewById(R.id.coach_over_layer);
                if (coachOverLayer != null) {
                    ViewGroup coachView = (ViewGroup) getLayoutInflater().inflate(R.layout.home_coach_layout, null);
                    coachBaseLayout = coachView.findViewById(R.id.coach_base_layout);
                    coachBaseLayout.setAlpha(0f);
                    coachBaseLayout
                            .animate()
                            .alpha(1f)
                            .setInterpolator(new AccelerateInterpolator(3f))
                            .setListener(new CoachAnimationListener(this, coachView))
                            .setDuration(fadeInDuration)
                            .setStartDelay(1500L);

                    // The animation set up above is added to the view before it is attached, so
                    // the fade starts once the view is in the layer.
                    coachOverLayer.addView(coachView);

                    coachBaseLayout.setOnClickListener(new CoachClickListener(this));
                }
            }

            // Not forced, but currentTab is INVALID here, so the switch always runs.
            selectTab(MainNavigator.Tab.HOME, false);

            // GooglePlayServiceが正しく設定されていない場合のスルー対応
            GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
            int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);

            // A dialog appears only for errors the user can fix; other failures are passed over
            // and startup continues.
            if (resultCode != ConnectionResult.SUCCESS) {
                if (apiAvailability.isUserResolvableError(resultCode)) {
                    GoogleApiAvailability.getInstance().getErrorDialog(this, resultCode, 9000,
                            PlayServicesCancelListener.INSTANCE).show();
                }
            }

            Store messagingStore = FirebaseMessaging.store;
            FirebaseMessaging messaging;
            // Gets the messaging singleton for the default app under the FirebaseMessaging class
            // lock.
            synchronized (FirebaseMessaging.class) {
                messaging = FirebaseMessaging.getInstance(FirebaseApp.getInstance());
            }
            FirebaseInstanceIdInternal instanceIdInternal = messaging.iid;
            Task tokenTask;
            // If the instance id service is present, its token task is used. Otherwise
            // GetTokenRunnable runs on the messaging init executor and completes a
            // TaskCompletionSource. Either way TokenTaskListener receives the result.
            if (instanceIdInternal != null) {
                tokenTask = instanceIdInternal.getTokenTask();
            } else {
                TaskCompletionSource source = new TaskCompletionSource<>();
                messaging.initExecutor.execute(new GetTokenRunnable(messaging, source, 10));
                tokenTask = source.getTask();
            }
            tokenTask.addOnCompleteListener(new TokenTaskListener(this));

        } else {
            Objects.toString(currentTab);
            TabPage tabPage = getTabPage(currentTab);
            if (tabPage != null) {
                FragmentManager fm = fragmentManager;
                BackStackRecord ft = new BackStackRecord(fm);
                ft.show(tabPage);
                ft.commit();
            }
        }

        handleCustomScheme();
    }

    /**
     * Creates each holder lazily: on first request it is added to the main contents, with an
     * animation that depends on the tab, and the tab is appended to tabOrder. A call can therefore
     * commit a transaction. INVALID and any unlisted tab return null without side effects.
     */
    public final TabPage getTabPage(MainNavigator.Tab tab) {
        switch (tab) {
            case HOME:
                if (homeHolder == null) {
                    addTabFragment(homeHolder = TabFragmentHolder.newInstance(HomeFragment.class), HomeFragment.class, tab);
                    if (!tabOrder.contains(tab)) {
                        tabOrder.add(MainNavigator.Tab.HOME);
                    }
                }
                return homeHolder;

            case SCHEDULE:
                if (scheduleHolder == null) {
                    addTabFragment(scheduleHolder = TabFragmentHolder.newInstance(ScheduleFragment.class), ScheduleFragment.class, tab);
                    if (!tabOrder.contains(tab)) {
                        tabOrder.add(MainNavigator.Tab.SCHEDULE);
                    }

                }
                return scheduleHolder;

            case OFFICIAL:
                if (officialHolder == null) {
                    addTabFragment(officialHolder = TabFragmentHolder.newInstance(OfficialFragment.class), OfficialFragment.class, tab);
                    if (!tabOrder.contains(tab)) {
                        tabOrder.add(MainNavigator.Tab.OFFICIAL);
                    }

                }
                return officialHolder;

            case FC:
                if (menuHolder == null) {
                    addTabFragment(menuHolder = TabFragmentHolder.newInstance(MenuFragment.class), MenuFragment.class, tab);
                    if (!tabOrder.contains(tab)) {
                        tabOrder.add(MainNavigator.Tab.FC);
                    }

                }
                return menuHolder;

            case TICKET:
                if (ticketHolder == null) {
                    addTabFragment(ticketHolder = TabFragmentHolder.newInstance(TicketLoginFragment.class), TicketLoginFragment.class, tab);
                    if (!tabOrder.contains(tab)) {
                        tabOrder.add(MainNavigator.Tab.TICKET);
                    }

                }
                return ticketHolder;

            case AR:
                if (arHolder == null) {
                    addTabFragment(arHolder = TabFragmentHolder.newInstance(ArFragment.class), ArFragment.class, tab);
                    if (!tabOrder.contains(tab)) {
                        tabOrder.add(MainNavigator.Tab.AR);
                    }
                }

                return arHolder;

            default:
                return null;
        }
    }

    /**
     * Only fragments implementing ScheduleFilterView are told; any other fragment is ignored.
     */
    public final void setFilterVisible(Fragment fragment, boolean visible) {
        if (fragment instanceof ScheduleFilterView) {
            ((ScheduleFilterView) fragment).onVisibilityChanged(visible);
        }
    }

    public final void animateBottomMenu(int action) {
        BottomMenu bottomMenu = MainActivity.this.binding.bottomMenu;

        BottomMenu.MenuListener menuListener = bottomMenu.menuListener;
        // While the coach view has children, the main button is not moved.
        if (menuListener != null) {
            // leave the menu alone while the coach view is shown
            ViewGroup coachOverLayer = ((BottomMenuListener) menuListener).activity.coachOverLayer;
            if (coachOverLayer != null && coachOverLayer.getChildCount() > 0) {
                return;
            }
        }

        // Only acts while the menu is closed. For example, action 1 on a 3.0-density screen moves
        // the main button down by dpToPx(200) = 600 px. Action 2 animates it back to 0 over 500 ms
        // after a 160 ms delay, with start and end actions given to the menu.
        if (!bottomMenu.menuOpen) {
            if (action == 0) {
                throw new NullPointerException();
            }
            // 1 moves the main button out of sight, 2 slides it back in
            switch (action) {
                case 2:
                    bottomMenu.mainButton.animate()
                            .translationY(0)
                            .setDuration(500)
                            .setStartDelay(160)
                            .withStartAction(new MenuAnimStart(bottomMenu, 6))
                            .withEndAction(new MenuAnimEnd(bottomMenu, 7))
                            .start();
                    break;

                case 1:
                    bottomMenu.mainButton.setTranslationY(((MainActivity) bottomMenu.getContext()).dpToPx(200));
                    break;
            }
        }
    }

    /**
     * Truncates toward zero. For example, 3 dp at density 1.5 gives 4.5, which becomes 4.
     */
    public final int dpToPx(int dp) {
        float density = MainActivity.this.getResources().getDisplayMetrics().density;

        return (int) ((float) dp * density);
    }

    /**
     * The overlay fragment is cleared through the navigator before popping. Each popBackStack is
     * queued rather than run at once, so the entry count only drops after the manager processes
     * them. Returns whether there was anything to pop.
     */
    public final boolean popAllBackStack() {
        int count = fragmentManager.getBackStackEntryCount();
        if (count > 0) {
            fragmentNavigator.clearFragment(this, getWideOverlayFragment());
            while (count > 0) {
                fragmentManager.popBackStack();
                --count;
            }
            return true;
        }

        return false;
    }

    /**
     * A no-op on an empty stack, so it is safe to call when the entry to close was never pushed.
     */
    public final void popOneBackStack() {
        int counter = fragmentManager.getBackStackEntryCount();
        if (counter > 0) {
            fragmentManager.popBackStack();
        }
    }

    /**
     * Maps a menu item by its ordinal; an ordinal outside 0 to 5 gives INVALID.
     */
    public final MainNavigator.Tab toTab(BottomMenuItem item) {
        switch (item.ordinal()) {
            case 2:
                return MainNavigator.Tab.HOME;
            case 4:
                return MainNavigator.Tab.SCHEDULE;
            case 3:
                return MainNavigator.Tab.OFFICIAL;
            case 0:
                return MainNavigator.Tab.FC;
            case 1:
                return MainNavigator.Tab.TICKET;
            case 5:
                return MainNavigator.Tab.AR;

            default:
                item.toString();
                return MainNavigator.Tab.INVALID;
        }
    }

    public final void performMenuClick(BottomMenuItem item) {
        BottomMenu bottomMenu = binding.bottomMenu;
        // Simulates a click on the item's view so that the menu's own click handling, and with it
        // the tab switch, runs.
        bottomMenu.onClick(bottomMenu.findViewById(item.viewId));
    }

    @Override
    public final void onSplashFinished() {
        // Ignored when no splash is tracked or the activity is stopped; launching then stays true.
        if (splashFragment == null) {
            return;
        }

        if (!resumed) {
            return;
        }

        launching = false;

        if (resumed) {
            // Pops the splash entry that onCreate pushed.
            popOneBackStack();

            boolean firstLaunch = preferences.getBoolean("first_launch", true);
            splashFragment = null;
            // On first launch the walkthrough is shown and initializeHome is deferred to
            // onWebClosed, called by the page's close link. "first_launch" is only cleared there.
            if (firstLaunch) {
                Fragment fragment = new ModalWebFragment();
                // Replaces the overlay with a modal web page on the back stack, so onWebClosed
                // closes it with a single pop.
                fragment.setArguments(WebFragment.createArguments("https://sp.fanclub.example/feature/walkthrough", null, false, 2, null));
                transition(fragment, TransitionType.NONE, false);
                walkthroughShown = true;
            } else {
                initializeHome();
            }
        }
    }

    @Override
    public final void onWebClosed(String customScheme) {
        // Closing the walkthrough ends the first launch and starts the home screen. Any other web
        // page is only popped.
        if (walkthroughShown) {
            walkthroughShown = false;
            preferences.putBoolean("first_launch", false);
            popOneBackStack();
            initializeHome();
        } else {
            TextUtils.isEmpty(customScheme);

            popOneBackStack();
        }
    }

    /**
     * A screen replaces the overlay's current fragment, while an overlay (below) is added on top
     * of it.
     */
    @Override
    public final void showScreen(Fragment fragment, TransitionType type) {
        transition(fragment, type, false);
    }

    @Override
    public final void showOverlay(Fragment fragment, TransitionType type) {
        transition(fragment, type, true);
    }

    /**
     * Both redirect variants keep the requesting fragment on the redirect page and replace the
     * overlay. They differ only in the third newInstance argument: false here, true for the modal
     * form.
     */
    @Override
    public final void openRedirect(Fragment requester, String url) {
        RedirectWebFragment fragment = RedirectWebFragment.newInstance(url, false, false);
        fragment.contentFragment = requester;

        transition(fragment, TransitionType.NONE, false);
    }

    @Override
    public final void openModalRedirect(Fragment requester, String url) {
        RedirectWebFragment fragment = RedirectWebFragment.newInstance(url, false, true);
        fragment.contentFragment = requester;

        transition(fragment, TransitionType.NONE, false);
    }

    @Override
    public final void onFragmentShown() {

    }

    @Override
    public final void onFragmentHidden() {

    }

    /**
     * The AR holder is about to be removed outside the back stack, so the pop of its entry that
     * follows only records the new depth.
     */
    public final void onHolderClosing() {
        // The back stack listener reads this flag and clears it on its next run.
        mIsShowingNoBackStackFragment = true;
    }

    @Override
    public final void onPointAdded() {
        AppLogger.INSTANCE.log("point added", new Object[0]);
    }

    @Override
    public final void hideNavigation() {
        binding.bottomMenu.setVisibility(View.GONE);
    }

    @Override
    public final void onVersionInfo(VersionInfo info) {
        // A forced update takes precedence; the notice is shown only when no force is required.
        if (info.forceUpdate) {
            AppLogger.INSTANCE.log("needs force update", new Object[0]);
            VersionChecker.showForceUpdate(this, new UpdateDialogAction(this, 0));
        } else if (info.newVersionAvailable) {
            AppLogger.INSTANCE.log("notice new version", new Object[0]);
            VersionChecker.showUpdateNotice(this, new UpdateDialogAction(this, 2), UpdateCallback.INSTANCE);
        } else {
            AppLogger.INSTANCE.log("this app is latest", new Object[0]);
        }
    }

    /**
     * With back stack entries, the top is the overlay container's fragment. Otherwise it is the
     * current tab holder's content fragment. Unlike getTabPage, this never creates a holder, so a
     * tab not yet opened gives null.
     */
    public final Fragment getCurrentFragment() {
        if (fragmentManager.getBackStackEntryCount() > 0) {
            Fragment fragment = getWideOverlayFragment();
            return fragment == null ? null : fragment;

        } else {
            BaseFragment page;
            switch (currentTab) {
                case HOME:
                    page = homeHolder;
                    break;

                case SCHEDULE:
                    page = scheduleHolder;
                    break;

                case OFFICIAL:
                    page = officialHolder;
                    break;

                case FC:
                    page = menuHolder;
                    break;

                case TICKET:
                    page = ticketHolder;
                    break;

                case AR:
                    page = arHolder;
                    break;

                default:
                    page = null;
                    break;
            }

            return page != null ? page.getFragment() : null;
        }
    }

    public final Fragment getWideOverlayFragment() {
        // Whatever fragment currently sits in the overlay container, or null when the container is
        // empty.
        return fragmentManager.findFragmentById(R.id.wide_over_layer);
    }

    public final void openPlayStore() {
        String packageName = getPackageName();
        // Tries the store app's market scheme first and falls back to the store's web page when no
        // activity handles that scheme.
        try {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Entry count seen on the listener's last run, used to tell a push (count grew) from a pop
     * (count shrank).
     */
    public int backStackDepth = 0;
    public Fragment currentFragment;
    /**
     * Stays INVALID until the first selectTab; initializeHome uses this to detect the first
     * initialization.
     */
    public MainNavigator.Tab currentTab = MainNavigator.Tab.INVALID;

    public boolean needVersionInfo = true;
    public ViewGroup coachOverLayer;
    public View coachBaseLayout;
    /**
     * Tabs in the order their holders were first created; selectTab uses this order for animation
     * direction.
     */
    public final ArrayList<MainNavigator.Tab> tabOrder = new ArrayList<>();

    public MainActivity() {
        new Handler();
        fragmentManager = getSupportFragmentManager();
        // Runs after every back stack change. It compares the stored backStackDepth with the new
        // count from fragmentManager.getBackStackEntryCount() to tell a push from a pop, and then
        // records both the new depth and the fragment on top.
        backStackListener = new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                String action = pendingRequest;

                Fragment currentFragment = getCurrentFragment();
                int backStackEntryCount = fragmentManager.getBackStackEntryCount();

                // When a holder was removed outside the stack and the count dropped, only the new
                // depth is recorded and the rest of the visibility work is skipped.
                if (mIsShowingNoBackStackFragment) {
                    mIsShowingNoBackStackFragment = false;

                    if (backStackDepth > backStackEntryCount) {
                        backStackDepth = backStackEntryCount;
                        return;
                    }
                }

                // The top fragment decides menu visibility if it implements FragmentBackListener;
                // otherwise the menu is hidden only on TICKET.
                if (currentFragment instanceof FragmentBackListener) {
                    binding.bottomMenu.setVisibility(((FragmentBackListener) currentFragment).isBottomMenuVisible() ? View.VISIBLE : View.GONE);
                } else {
                    binding.bottomMenu.setVisibility(currentTab == MainNavigator.Tab.TICKET ? View.GONE : View.VISIBLE);
                }

                final boolean isSplashShown = currentFragment instanceof SplashFragment;

                // On a push to two or more entries, the previous top gets onBecomeVisible(false).
                // On a push to exactly one entry, the tab page gets setPageVisible(true,
                // isSplashShown), and if the new top is a web fragment, a ScheduleFilterView root
                // gets onReturnToRoot. When the stack is empty and the current page's fragment is
                // a ScheduleFilterView BaseFragment, it gets onReturnToRoot.
                if (currentFragment != null) {
                    if (backStackDepth < backStackEntryCount) {
                        if (backStackEntryCount > 1) {
                            if (MainActivity.this.currentFragment instanceof VisibilityCallback) {
                                VisibilityCallback prevFragment = (VisibilityCallback) MainActivity.this.currentFragment;
                                prevFragment.onBecomeVisible(false);
                            }

                        } else {
                            TabPage tabPage = getTabPage(currentTab);

                            if (tabPage != null) {
                                tabPage.setPageVisible(true, isSplashShown);
                            }

                            if (currentFragment instanceof BaseWebFragment) {
                                tabPage = getTabPage(currentTab);
                                if (tabPage != null) {
                                    BaseFragment tabRootPage = ((TabFragmentHolder) tabPage).rootFragment;
                                    if (tabRootPage instanceof ScheduleFilterView) {
                                        ((ScheduleFilterView) tabRootPage).onReturnToRoot();
                                    }
                                }
                            }
                        }

                    } else if (backStackEntryCount == 0 && currentFragment instanceof BaseFragment && currentFragment instanceof ScheduleFilterView) {
                        ((ScheduleFilterView) currentFragment).onReturnToRoot();
                    }

                    backStackDepth = backStackEntryCount;
                    MainActivity.this.currentFragment = currentFragment;
                } else if (backStackDepth > backStackEntryCount) {
                    backStackDepth = backStackEntryCount;
                    MainActivity.this.currentFragment = null;
                }

                boolean causedHideSplash = mOnBackStackChangedCauseHideSplash;
                if (currentFragment instanceof Reloadable) {
                    ((Reloadable) currentFragment).refresh();
                }

                // Records whether the splash was on top for the next run. Icepick saves it across
                // recreation.
                mOnBackStackChangedCauseHideSplash = isSplashShown;

            }
        };
    }

    public final FragmentManager fragmentManager;
    public final FragmentManager.OnBackStackChangedListener backStackListener;
    /**
     * Both flags are saved and restored by Icepick in onSaveInstanceState and onCreate.
     */
    @State
    public boolean mOnBackStackChangedCauseHideSplash;
    @State
    public boolean mIsShowingNoBackStackFragment;
}
