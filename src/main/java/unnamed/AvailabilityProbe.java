package unnamed;

/**
 * Separate single-method check with the same signature as AvailabilityChecker.
 */
public interface AvailabilityProbe {
    boolean isAvailable();
}
