package unnamed;

/**
 * Single-method check. Implementations decide what counts as available.
 */
public interface AvailabilityChecker {
    boolean isAvailable();
}
