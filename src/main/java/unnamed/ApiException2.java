/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package unnamed;

public final class ApiException2 extends RuntimeException {
    public ApiException2(String message) {
        super(message);
    }
}
