/*
 * Always throws IllegalStateException with message plus value, e.g. "n=" and 4 give "n=4".
 */
package unnamed;

public final class StateErrors {
    public static void throwIllegalState(int value, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(value).toString().toString());
    }
}
