/*
 * Provides a static run method that does nothing, for callers that need an action.
 */
package unnamed;

public final class EmptyAction {
    public static void run() {
    }
}
