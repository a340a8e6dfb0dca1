/*
 * Unchecked IllegalStateException subtype that is built from a message only.
 */
package unnamed;

public final class InvalidStateException extends IllegalStateException {
    public InvalidStateException(String message) {
        super(message);
    }
}
