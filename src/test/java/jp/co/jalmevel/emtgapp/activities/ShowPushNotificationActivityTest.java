/*
 * Opens ShowPushNotificationActivity through its createIntent factory, after each setup resets the
 * session white list and turns push on. It then checks which way a URL goes. One way is into a
 * BaseWebFragment in base_layout, with the activity kept open and the push flag turned off. The
 * other is out to a VIEW intent carrying the URL as data, after which the activity finishes.
 */
package jp.co.jalmevel.emtgapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import app.security.AppPreferences;
import app.session.AppSession;
import app.webfragment.BaseWebFragment;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push page opens in the app when white-listed and in the browser when not. */
@RunWith(RobolectricTestRunner.class)
public class ShowPushNotificationActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // AppSession is process-wide, so the white list is reset before each test. Push is set on
        // so that a false later shows that opening the page cleared it.
        AppSession.setWhiteList(new ArrayList<>(), false);
        new AppPreferences(app).setPushEnabled(true);
    }

    private ShowPushNotificationActivity open(String url) {
        return Robolectric.buildActivity(ShowPushNotificationActivity.class,
                ShowPushNotificationActivity.createIntent(app, url)).setup().get();
    }

    @Test
    public void whiteListedPageOpensInTheApp() {
        ShowPushNotificationActivity activity = open("https://sp.fanclub.example/notice");
        assertTrue(activity.fragmentManager.findFragmentById(com.twicejapan.sp.R.id.base_layout) instanceof BaseWebFragment);
        assertFalse(activity.isFinishing());
        // The read defaults to true, so false must have been written while the page opened.
        assertFalse(new AppPreferences(app).getBoolean("push_enabled", true));
    }

    @Test
    public void otherPageGoesToTheBrowser() {
        ShowPushNotificationActivity activity = open("https://outside.test/page");
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The browser intent carries the URL unchanged as its data.
        assertEquals("https://outside.test/page", browser.getDataString());
        assertTrue(activity.isFinishing());
    }
}
