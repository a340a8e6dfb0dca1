/*
 * Formats a name and a value into a single string.
 */
package unnamed;

public interface PairFormatter {
    String format(String name, String value);
}
