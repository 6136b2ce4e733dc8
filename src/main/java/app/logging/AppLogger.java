/*
 * Static holder of a single Logger that writes to android.util.Log. Every method is gated on
 * AppConfig.logLevel being non-null; the level's value is never compared, so any level that is set
 * turns on all priorities.
 */
package app.logging;

import android.util.Log;

import config.AppConfig;

/**
 * App logger. Messages go to logcat once AppConfig.logLevel is set.
 */
public final class AppLogger {
    public static final Logger INSTANCE = new Logger();

    private AppLogger() {
    }

    public static final class Logger {
        private static final String TAG = "EMTG";

        private static String format(String message, Object... args) {
            // Without arguments the message is printed as is, so a literal % is printed unchanged;
            // with arguments it is a format string, and a mismatched specifier throws
            // IllegalFormatException.
            return args == null || args.length == 0 ? message : String.format(message, args);
        }

        public void log(String message, Object... args) {
            if (AppConfig.logLevel != null) {
                Log.d(TAG, format(message, args));
            }
        }

        /**
         * Java prefers this non-varargs overload for two strings, so log("e", text) uses "e" as
         * the tag rather than as a format.
         */
        public void log(String tag, String message) {
            if (AppConfig.logLevel != null) {
                Log.d(tag, message);
            }
        }

        public void info(String message, Object... args) {
            if (AppConfig.logLevel != null) {
                Log.i(TAG, format(message, args));
            }
        }

        public void warn(String message, Object... args) {
            if (AppConfig.logLevel != null) {
                Log.w(TAG, format(message, args));
            }
        }

        public void error(String message, Object... args) {
            if (AppConfig.logLevel != null) {
                Log.e(TAG, format(message, args));
            }
        }

        public void error(String tag, String message) {
            if (AppConfig.logLevel != null) {
                Log.e(tag, message);
            }
        }
    }
}
