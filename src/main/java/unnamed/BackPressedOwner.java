/*
 * A lifecycle owner that also exposes its back-press dispatcher.
 */
package unnamed;

public interface BackPressedOwner extends HasLifecycle {
    BackPressedDispatcher getOnBackPressedDispatcher();
}
