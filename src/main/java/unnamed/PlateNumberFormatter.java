/*
 * Normalizes a plate number: applies the regex replacement, keeps at most 10 characters,
 * uppercases them with the default locale and groups them as 2, 2 and the rest.
 */
package unnamed;

import java.util.Locale;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class PlateNumberFormatter {
    public static String format(String plateNumber) {
        String truncated = StringFunctionsKt.take(10, new Regex("").replace(plateNumber, ""));
        Locale locale = Locale.getDefault();
        String upper = truncated.toUpperCase(locale);
        // ABCDEFGHI becomes AB CD EFGHI, and trim drops leftover separators on short input, so ABC
        // gives AB C.
        return StringsKt.trim(StringFunctionsKt.take(2, upper) + " " + StringFunctionsKt.take(2, StringFunctionsKt.drop(2, upper)) + " " + StringFunctionsKt.drop(4, upper)).toString();
    }
}
