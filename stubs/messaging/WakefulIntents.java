// Stands in for Firebase messaging's WakeLockHolder: no wake lock is held here.
package messaging;

import android.content.Intent;

public final class WakefulIntents {
    public static void release(Intent intent) {
    }
}
