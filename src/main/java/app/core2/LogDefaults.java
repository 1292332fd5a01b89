/*
 * Holds a static log level that is set once to QUIET when the class initializes.
 */
package app.core2;

public abstract class LogDefaults {
    public static final LogLevel logLevel;

    static {
        logLevel = LogLevel.QUIET;
    }
}
