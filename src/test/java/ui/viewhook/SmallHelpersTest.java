/*
 * Two Robolectric tests run on a plain Application instead of the app's own. The first reads
 * WindowManagerGlobal's private view list by reflection before and after
 * ViewHooks.INSTANCE.getHook() and expects a new list holding the same views. The second expects
 * LeakCanarySetup's installer to be an OnObjectRetainedListener that returns Unit when invoked
 * with the application.
 */
package ui.viewhook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import app.obrenix.LeakCanarySetup;

import java.lang.reflect.Field;
import java.util.ArrayList;

import kotlin.Unit;

import leakcanary.OnObjectRetainedListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// The window-manager view-list hook and the LeakCanary loader.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmallHelpersTest {

    @Test
    public void hookSwapsTheWindowManagerViewList() throws Exception {
        // Set up first so that its decor view is already in the view list the hook replaces.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object manager = global.getMethod("getInstance").invoke(null);
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        // Kept by reference so that assertNotSame can later tell whether the field now points to
        // another list.
        Object before = views.get(manager);

        ViewHooks.INSTANCE.getHook();

        ArrayList<?> after = (ArrayList<?>) views.get(manager);
        // Together these require a different list object with equal elements in the same order, so
        // the field was swapped for a copy rather than left as it was or emptied.
        assertNotSame(before, after);
        assertEquals(before, after);
        assertTrue(after.contains(activity.getWindow().getDecorView()));
    }

    @Test
    public void leakCanaryLoaderFallsBackToNoOp() {
        Application app = RuntimeEnvironment.getApplication();
        Object installer = LeakCanarySetup.INSTANCE.getInstaller();
        assertTrue(installer instanceof OnObjectRetainedListener);
        // getInstaller is read again and invoked with the application; assertSame requires the
        // Kotlin Unit singleton as the result.
        assertSame(Unit.INSTANCE, LeakCanarySetup.INSTANCE.getInstaller().invoke(app));
    }
}
