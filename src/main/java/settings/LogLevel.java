package settings;

/**
 * Log level for AppConfig.logLevel.
 */
public enum LogLevel {
    DEFAULT,
}
