/*
 * Throws IllegalArgumentException with a String.format message when the condition is false.
 */
package unnamed;

public final class Preconditions3 {
    public static void checkArgument(boolean expression, String template, Object... args) {
        if (!expression) {
            throw new IllegalArgumentException(String.format(template, args));
        }
    }
}
