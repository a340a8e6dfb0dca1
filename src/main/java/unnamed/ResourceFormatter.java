/*
 * Declares string lookup and number formatting methods for implementers to supply, plus one static
 * helper over them.
 */
package unnamed;

public interface ResourceFormatter {
    String[] getStringArray(int resId);
    String formatLong(long number, boolean withSpaces);

    /**
     * Only the bit with value 2 in mask matters: mask 3 gives withSpaces true, mask 1 gives false.
     */
    static String formatDefault(ResourceFormatter delegate, long number, int mask) {
        return delegate.formatLong(number, (mask & 2) != 0);
    }

    String formatInt(int quantity, Integer number);

    String getString(int resId);

    String formatWithArgs(int resId, Object arg1, Object arg2);

    String getPlural(int resId, int quantity);

    String getFormattedArg(int resId, Object value);

    String formatPair(Object first, Object second, String separator);
}
