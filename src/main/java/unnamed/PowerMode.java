/*
 * Two power modes, LOW_POWER and HIGH_SPEED, carrying no extra state.
 */
package unnamed;

public enum PowerMode {
    LOW_POWER,
    HIGH_SPEED
}
