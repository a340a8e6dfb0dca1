/*
 * Checked exception that skips stack trace capture: fillInStackTrace returns the exception itself
 * without recording frames.
 */
package unnamed;

public final class SilentException extends Exception {

    public SilentException(String message, Throwable cause) {
        super(message, cause);
    }

    @Override
    public final Throwable fillInStackTrace() {
        return this;
    }
}
