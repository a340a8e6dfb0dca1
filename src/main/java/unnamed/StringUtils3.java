/*
 * Static helpers for building strings and throwing exceptions with formatted messages.
 */
package unnamed;

public final class StringUtils3 {

    public static String createBuilder(int capacity, String text) {
        // The capacity only sizes the buffer, and the result equals text; a negative capacity
        // throws NegativeArraySizeException.
        StringBuilder builder = new StringBuilder(capacity);
        builder.append(text);
        return builder.toString();
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static void throwIndexError(int character, int index) {
        StringBuilder builder = new StringBuilder();
        builder.append("Failed writing ");
        // The int is cast to char, e.g. 65 and 3 give "Failed writing A at index 3".
        builder.append((char) character);
        builder.append(" at index ");
        builder.append(index);
        throw new ArrayIndexOutOfBoundsException(builder.toString());
    }

    public static void throwIllegalArgument(Object value, String message) {
        // The message comes first and the value is appended. A null message throws
        // NullPointerException here.
        StringBuilder builder = new StringBuilder(message);
        builder.append(value);
        throw new IllegalArgumentException(builder.toString());
    }

}
