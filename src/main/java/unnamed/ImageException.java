/*
 * Checked exception carrying a message and optionally the underlying cause.
 */
package unnamed;

public final class ImageException extends Exception {
    public ImageException(String message) {
        super(message);
    }

    public ImageException(String message, Throwable cause) {
        super(message, cause);
    }
}
