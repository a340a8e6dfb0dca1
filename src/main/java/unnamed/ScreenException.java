/*
 * Unchecked exception that carries a message and no cause.
 */
package unnamed;

public final class ScreenException extends RuntimeException {
    public ScreenException(String message) {
        super(message);
    }
}
