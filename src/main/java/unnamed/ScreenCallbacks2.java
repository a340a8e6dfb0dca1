/*
 * Callback pair for a screen's primary and secondary actions.
 */
package unnamed;

public interface ScreenCallbacks2 {
    void onPrimaryAction();

    void onSecondaryAction();
}
