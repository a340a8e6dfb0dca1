/*
 * Appends a number and a character to the caller's builder, then returns its full text.
 */
package unnamed;

public final class StringBuilderUtil {
    public static String appendIntAndChar(StringBuilder sb, int num, char c) {
        sb.append(num);
        sb.append(c);
        return sb.toString();
    }
}
