/*
 * Unchecked exception that carries either a cause or a message.
 */
package unnamed;

public final class AppException2 extends RuntimeException {
    public AppException2(Throwable cause) {
        super(cause);
    }

    public AppException2(String message) {
        super(message);
    }
}
