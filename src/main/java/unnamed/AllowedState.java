/*
 * Enum with a single constant, ALLOWED.
 */
package unnamed;

public enum AllowedState {
    ALLOWED
}
