/*
 * Converts an Original value into a Saveable form, given a StateHolder.
 */
package unnamed;

public interface StateSaver<Original, Saveable> {
    Saveable save(StateHolder stateHolder, Original original);
}
