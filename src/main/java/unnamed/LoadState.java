/*
 * Reports two flags: whether something is enabled and whether it has loaded.
 */
package unnamed;

public interface LoadState {
    boolean isEnabled();

    boolean isLoaded();
}
