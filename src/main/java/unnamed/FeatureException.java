/*
 * Unchecked exception carrying only a message; no throws clause needed.
 */
package unnamed;

public final class FeatureException extends RuntimeException {
    public FeatureException(String message) {
        super(message);
    }
}
