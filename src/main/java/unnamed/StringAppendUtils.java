/*
 * Appends an int and then a string to the given builder and returns the builder's whole text.
 */
package unnamed;

public final class StringAppendUtils {
    /**
     * E.g. an empty builder, 5 and "px" give "5px", and the builder keeps the appended text.
     */
    public static String concatIntAndString(int i, String s, StringBuilder stringBuilder) {
        stringBuilder.append(i);
        stringBuilder.append(s);
        return stringBuilder.toString();
    }
}
