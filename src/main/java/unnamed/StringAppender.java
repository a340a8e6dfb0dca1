/*
 * Appends prefix, name, number and digits to the builder in that order; a null number appends
 * "null".
 */
package unnamed;

public final class StringAppender {
    public static void appendParts(Integer number, String prefix, String name, String digits, StringBuilder out) {
        out.append(prefix);
        out.append(name);
        out.append(number);
        out.append(digits);
    }
}
