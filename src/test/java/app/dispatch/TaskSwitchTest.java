/*
 * Calls three TaskSwitch kinds directly, each given the object it works on through the
 * constructor. Kind 0 reads a token from a completed Task's Bundle, kind 6 groups cursor rows by
 * id into a map the caller supplies, and kind 17 handles an error by saving an empty token.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;
import android.database.MatrixCursor;
import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.security.AppPreferences;

/** Unreached TaskSwitch kinds called directly: token bundle, metadata rows, token error. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaskSwitchTest {

    /**
     * The source is completed before then() is called, so the task is already finished; kind 0
     * needs no target object, hence null.
     */
    private static Object token(Bundle bundle) {
        TaskCompletionSource<Bundle> source = new TaskCompletionSource<>();
        source.setResult(bundle);
        return new TaskSwitch(null, 0).then(source.getTask());
    }

    @Test
    public void tokenBundleGivesTheTokenOrItsError() {
        Bundle ok = new Bundle();
        ok.putString("registration_id", "tok");
        assertEquals("tok", token(ok));
        // An "error" entry replaces the token: the value RST must surface as an IOException whose
        // message is INSTANCE_ID_RESET.
        Bundle reset = new Bundle();
        reset.putString("error", "RST");
        try {
            token(reset);
            fail();
        } catch (Throwable e) {
            assertEquals("INSTANCE_ID_RESET", e.getMessage());
            assertEquals(IOException.class, e.getClass());
        }
    }

    @Test
    public void metadataRowsAreGroupedByBackendId() {
        MatrixCursor cursor = new MatrixCursor(new String[]{"id", "key", "value"});
        cursor.addRow(new Object[]{7L, "a", "1"});
        cursor.addRow(new Object[]{7L, "b", "2"});
        cursor.addRow(new Object[]{8L, "c", "3"});
        // The map is filled in place: the two rows with id 7 give a set of size 2, and the one row
        // with id 8 a set of size 1.
        Map<Long, Set> map = new HashMap<>();
        new TaskSwitch(map, 6).apply(cursor);
        assertEquals(2, map.get(7L).size());
        assertEquals(1, map.get(8L).size());
    }

    @Test
    public void tokenUpdateErrorStoresAnEmptyToken() {
        AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());
        // A non-empty token is stored first, so an empty string afterwards can only come from the
        // error handler.
        preferences.saveFcmToken("old");
        new TaskSwitch(preferences, 17).accept(new IOException("down"));
        assertEquals("", preferences.sharedPreferences.getString("fcm_token", null));
    }
}
