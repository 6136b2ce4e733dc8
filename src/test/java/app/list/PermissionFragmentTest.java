/*
 * Checks that PermissionFragment's onRequestPermissionsResult routes each request code to its own
 * callback. The four callbacks are overridden to record the code and the granted flag. Plain JUnit
 * is enough because the fragment is never attached to an activity.
 */
package app.list;

import static org.junit.Assert.assertEquals;

import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** A permission result goes to the callback of its request code; other codes are ignored. */
public class PermissionFragmentTest {

    @Test
    public void resultsAreRoutedByRequestCode() {
        List<String> calls = new ArrayList<>();
        PermissionFragment fragment = new PermissionFragment() {
            @Override
            public void onCallPhonePermission(boolean granted) { calls.add("1 " + granted); }
            @Override
            public void onReadPhoneStatePermission(boolean granted) { calls.add("2 " + granted); }
            @Override
            public void onReadPhoneNumbersPermission(boolean granted) { calls.add("6 " + granted); }
            @Override
            public void onPostNotificationsPermission(boolean granted) { calls.add("7 " + granted); }
        };
        String[] permission = {"android.permission.CALL_PHONE"};
        int[] granted = {PackageManager.PERMISSION_GRANTED};
        int[] denied = {PackageManager.PERMISSION_DENIED};

        fragment.onRequestPermissionsResult(1, permission, granted);
        fragment.onRequestPermissionsResult(2, permission, denied);
        // An empty results array, as when the request is cancelled, must be reported as not
        // granted.
        fragment.onRequestPermissionsResult(6, permission, new int[0]);
        fragment.onRequestPermissionsResult(7, permission, granted);
        // Codes 3 and 4 have no callback of their own here and must record nothing.
        fragment.onRequestPermissionsResult(3, permission, granted);
        fragment.onRequestPermissionsResult(4, permission, granted);

        // The list's order shows each callback ran exactly once, in the order the results were
        // delivered.
        assertEquals("[1 true, 2 false, 6 false, 7 true]", calls.toString());
    }
}
