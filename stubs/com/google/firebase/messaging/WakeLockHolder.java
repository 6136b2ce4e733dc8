// Stands in for Firebase messaging's WakeLockHolder: no wake lock is held here.
package com.google.firebase.messaging;

import android.content.Intent;

public final class WakeLockHolder {
    public static void completeWakefulIntent(Intent intent) {
    }
}
