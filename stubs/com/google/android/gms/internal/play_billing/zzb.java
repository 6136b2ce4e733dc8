// Stands in for Play Billing's BillingHelper logger (obfuscated name).
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class zzb {
    public static void zzj(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void zzl(String tag, String msg, Throwable error) {
        Log.w(tag, msg, error);
    }
}
