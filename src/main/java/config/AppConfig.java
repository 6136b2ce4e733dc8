/*
 * Static holder for start-up settings; it only holds the log level.
 */
package config;

import settings.LogLevel;

/**
 * App-wide settings made at start-up.
 */
public final class AppConfig {
    /** Null until the application sets it; the logger writes nothing before then. */
    public static LogLevel logLevel;

    private AppConfig() {
    }
}
