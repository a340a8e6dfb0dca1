/*
 * Helpers that format the first count arguments into a builder and return its contents, or throw
 * IllegalStateException with prefix, first and second joined.
 */
package unnamed;

import java.util.Arrays;
import java.util.Locale;

public final class StringFormatter2 {
    public static String formatInto(Object[] args, int count, Locale locale, String format, StringBuilder builder) {
        builder.append(String.format(locale, format, Arrays.copyOf(args, count)));
        return builder.toString();
    }

    public static void throwIllegalState(Object first, Object second, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(first).append(second).toString());
    }
}
