/*
 * String helpers: one appends a long and a character to a builder and returns its whole text, the
 * other throws IllegalArgumentException built from prefix, number and detail.
 */
package unnamed;

public final class StringFormatUtil {
    public static String appendLongChar(StringBuilder builder, long value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static void throwIllegalArgument(String prefix, int number, Object detail) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(number);
        builder.append(detail);
        throw new IllegalArgumentException(builder.toString());
    }
}
