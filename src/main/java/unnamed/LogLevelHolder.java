/*
 * Holds the default ErrorMode, set to QUIET.
 */
package unnamed;

public final class LogLevelHolder {
    public static final ErrorMode DEFAULT_LEVEL = ErrorMode.QUIET;
}
