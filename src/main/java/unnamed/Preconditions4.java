/*
 * Static helpers that throw as soon as they are called: two throw IllegalStateException and one
 * throws IllegalArgumentException, each with the given message.
 */
package unnamed;

public final class Preconditions4 {
    public static final Void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static final void requireArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
