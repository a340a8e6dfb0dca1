/*
 * Checked exception whose getMessage returns its own stored message field.
 */
package unnamed;

public final class MessageException extends Exception {

    public final String message;

    public MessageException(String message) {
        super(message);

        this.message = message;
    }

    @Override
    public final String getMessage() {
        return message;
    }
}
