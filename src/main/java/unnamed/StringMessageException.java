/*
 * Unchecked exception with the given message; a null message throws NullPointerException during
 * construction.
 */
package unnamed;

public final class StringMessageException extends RuntimeException {
    public StringMessageException(String message) {
        super(message.toString());
    }
}
