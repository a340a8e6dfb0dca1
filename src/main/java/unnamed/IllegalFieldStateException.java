/*
 * Distinct IllegalStateException subtype that adds nothing beyond its message.
 */
package unnamed;

public final class IllegalFieldStateException extends IllegalStateException {
    public IllegalFieldStateException(String message) {
        super(message);
    }
}
