/*
 * Unchecked parse failure carrying a message and, optionally, the underlying cause.
 */
package unnamed;

public final class ParseFailureException extends RuntimeException {

    public ParseFailureException(String message, Throwable cause) {
        super(message, cause);
    }

    public ParseFailureException(String message) {
        super(message);
    }
}
