/*
 * Exposes its lifecycle object through getLifecycle.
 */
package unnamed;

public interface HasLifecycle {
    ListItemSelector getLifecycle();
}
