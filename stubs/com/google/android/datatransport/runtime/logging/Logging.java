// Stands in for Google datatransport's Logging helper.
package com.google.android.datatransport.runtime.logging;

import android.util.Log;

public final class Logging {
    public static void debug(String format, Object... args) {
        Log.d("TransportRuntime", String.format(format, args));
    }

    public static void d(String tag, String format, Object... args) {
        Log.d("TransportRuntime." + tag, String.format(format, args));
    }

    public static void error(String tag) {
        Log.e("TransportRuntime." + tag, "error");
    }
}
