/*
 * Exposes a ScreenState through getState together with an isEnabled flag.
 */
package unnamed;

public interface ScreenStateSource {
    ScreenState getState();

    boolean isEnabled();
}
