/*
 * Lists the autofocus states a camera can report, including unknown.
 */
package unnamed;

public enum AutoFocusMode {
    UNKNOWN,
    OFF,
    ON_MANUAL_AUTO,
    ON_CONTINUOUS_AUTO
}
