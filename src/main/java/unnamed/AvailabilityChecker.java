package unnamed;

/**
 * Implementations answer a single yes-or-no availability question without taking arguments.
 */
public interface AvailabilityChecker {

    boolean isAvailable();
}
