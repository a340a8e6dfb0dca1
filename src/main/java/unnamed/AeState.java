/*
 * Five states in the fixed order UNKNOWN, INACTIVE, METERING, CONVERGED, LOCKED.
 */
package unnamed;

public enum AeState {
    UNKNOWN,
    INACTIVE,
    METERING,
    CONVERGED,
    LOCKED
}
