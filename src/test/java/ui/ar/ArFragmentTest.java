/*
 * Drives the AR tab through MainActivity under AppHost, checking in order: the page it loads and
 * its toolbar buttons, which URLs its WebViewClient swallows and which single one launches
 * ARViewActivity for a result, that back removes the fragment, and that leaving and re-choosing
 * the tab brings it back. Every wait goes through AppHost.runUntil, because the screens appear
 * only as the main looper runs.
 */
package ui.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.databinding.ViewWebFragmentToolBarBinding;
import app.session.AppSession;

import jp.co.jalmevel.emtgapp.activities.MainActivity;

import menu.BottomMenuItem;

import navigation.MainNavigator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import studio.gallatec.kudanar.activitys.ARViewActivity;

import testing.AppHost;

/** The AR tab's landing page; its AR link starts the AR screen, other links stay blocked, back closes it, the tab shows it again. */
@RunWith(RobolectricTestRunner.class)
public class ArFragmentTest {
    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void arTabLinkStartsTheArScreenAndBackClosesThePageTillTheTabIsChosenAgain() throws Exception {
        MainActivity activity = host.home();
        // The AR click is made only after the home tab is current, with the looper pumped until
        // then.
        AppHost.runUntil(() -> activity.currentTab == MainNavigator.Tab.HOME);
        activity.performMenuClick(BottomMenuItem.AR);
        // Checked in this order so that the cast and the binding read happen only once the holder
        // and its ArFragment exist.
        AppHost.runUntil(() -> activity.arHolder != null && activity.arHolder.rootFragment instanceof ArFragment
                && ((ArFragment) activity.arHolder.rootFragment).binding != null);
        WebView page = ((ArFragment) activity.arHolder.rootFragment).binding.webView;
        // The fragment must have loaded the ?app form of the AR page.
        assertEquals("https://sp.fanclub.example/feature/ar?app", shadowOf(page).getLastLoadedUrl());
        ViewWebFragmentToolBarBinding bar = ((ArFragment) activity.arHolder.rootFragment).binding.toolbar.getViewWebFragmentToolBar();
        // On this landing page the action button is visible and the close button is not.
        assertTrue(bar.actionButton.isShown() && !bar.closeButton.isShown());

        WebViewClient client = shadowOf(page).getWebViewClient();
        ShadowActivity shadow = shadowOf(activity);
        // A true return means the WebView does not load the URL itself; both another page under
        // the AR path and the AR link carrying a query are stopped this way.
        assertTrue(client.shouldOverrideUrlLoading(page, "https://sp.fanclub.example/feature/ar/other"));
        assertTrue(client.shouldOverrideUrlLoading(page, "examplebrowsingutil://showARSDK?x=1"));
        // peek leaves the queue untouched, so this proves the two stopped links started nothing
        // and the next get sees only the AR launch.
        assertNull(shadow.peekNextStartedActivityForResult());

        // Only the bare link, with no query, starts the AR screen.
        assertTrue(client.shouldOverrideUrlLoading(page, "examplebrowsingutil://showARSDK"));
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(1000, started.requestCode);
        assertEquals(ARViewActivity.class.getName(), started.intent.getComponent().getClassName());
        // before() reset the uid to empty, so a 32-character uid here was filled in by the app
        // during launch or this click.
        assertEquals(32, AppSession.INSTANCE.uid.length());
        // Every value travels in the data URI, namely the uid, the session token as aid, and
        // status=product, so the intent carries no extras.
        assertEquals("examplebrowsingutil://showARSDK?uid=" + AppSession.INSTANCE.uid + "&aid=" + AppSession.getToken()
                + "&status=product", started.intent.getDataString());
        assertNull(started.intent.getExtras());

        activity.onBackPressed();
        // Idling runs the pending fragment removal before the lookup by tag.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.fragmentManager.findFragmentByTag(ArFragment.class.getName()));

        // Switching away and back; the wait below also needs the holder's view shown, so the page
        // must be visible again, not only recreated.
        activity.performMenuClick(BottomMenuItem.HOME);
        activity.performMenuClick(BottomMenuItem.AR);
        AppHost.runUntil(() -> activity.arHolder != null && activity.arHolder.getView() != null && activity.arHolder.getView().isShown()
                && activity.arHolder.rootFragment instanceof ArFragment && ((ArFragment) activity.arHolder.rootFragment).binding != null);
    }
}
