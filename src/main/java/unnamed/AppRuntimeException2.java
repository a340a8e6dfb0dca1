/*
 * Final unchecked exception that carries only the message given to RuntimeException.
 */
package unnamed;

public final class AppRuntimeException2 extends RuntimeException {
    public AppRuntimeException2(String message) {
        super(message);
    }
}
