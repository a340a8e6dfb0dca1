/*
 * Appends msg to the caller's builder, which mutates that builder, then throws an
 * IllegalArgumentException with the resulting text.
 */
package unnamed;

public final class IllegalArgumentThrower {
    public static void throwIllegalArgument(StringBuilder builder, Object msg) {
        throw new IllegalArgumentException(new StringBuilder(builder.append(msg).toString()).toString());
    }
}
