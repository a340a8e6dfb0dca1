/*
 * Immutable operation outcome: SUCCESS is a shared instance with no message or cause, and the
 * factories create failures with a message and, optionally, an exception.
 */
package unnamed;

public class Result3 {

    public static final Result3 SUCCESS = new Result3(true, null, null);

    public final boolean success;
    public final String message;
    /**
     * Typed Throwable, though the constructor only accepts an Exception.
     */
    public final Throwable cause;

    public Result3(boolean success, String message, Exception cause) {
        this.success = success;
        this.message = message;
        this.cause = cause;
    }

    public static Result3 failure(String message) {
        return new Result3(false, message, null);
    }

    public static Result3 failureWithCause(String message, Exception cause) {
        return new Result3(false, message, cause);
    }

    public String getMessage() {
        return message;
    }
}
