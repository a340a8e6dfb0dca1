/*
 * Always throws IllegalArgumentException with message plus value, e.g. "x=" and 2.5 give "x=2.5".
 */
package unnamed;

public final class ArgumentErrors2 {
    public static void throwIllegalArgument(String message, float value) {
        throw new IllegalArgumentException(new StringBuilder(message).append(value).toString());
    }
}
