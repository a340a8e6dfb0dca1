/*
 * An exception that carries only a message, passed unchanged to BaseException.
 */
package unnamed;

public final class MessageException4 extends BaseException {
    public MessageException4(String message) {
        super(message);
    }
}
