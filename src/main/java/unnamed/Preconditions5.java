/*
 * Throws IllegalArgumentException with the given message and never returns normally.
 */
package unnamed;

public final class Preconditions5 {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
