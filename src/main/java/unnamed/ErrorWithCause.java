/*
 * Error subtype that passes its message and cause unchanged to the Error constructor.
 */
package unnamed;

public final class ErrorWithCause extends Error {
    public ErrorWithCause(String message, Throwable cause) {
        super(message, cause);
    }
}
