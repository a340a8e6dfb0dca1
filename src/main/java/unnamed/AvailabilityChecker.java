package unnamed;

/**
 * Implementations answer a single yes-or-no availability question without taking arguments.
 * Single-method check. Implementations decide what counts as available.
 */
public interface AvailabilityChecker {

    boolean isAvailable();
}
