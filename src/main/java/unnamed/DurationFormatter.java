/*
 * Appends a millisecond duration to a caller's StringBuilder as compact text such as 1d1h1m1s1ms.
 * The class also keeps a shared StringBuilder and a timestamp format as static fields.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DurationFormatter {
    public static final StringBuilder sharedBuilder = new StringBuilder(33);
    public static final SimpleDateFormat timestampFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.ROOT);

    public static void appendDuration(long duration, StringBuilder output) {
        // Zero produces "0s" instead of an empty string.
        if (duration == 0) {
            output.append("0s");
            return;
        }
        // Reserves room for the longest form, so the appends below do not regrow the builder.
        output.ensureCapacity(output.length() + 27);
        boolean carry = false;
        if (duration < 0) {
            output.append("-");
            // Long.MIN_VALUE cannot be negated, so it becomes Long.MAX_VALUE, one millisecond
            // short. carry adds that millisecond back after the days are removed, and the result
            // is -106751991167d7h12m55s808ms.
            if (duration != Long.MIN_VALUE) {
                duration = -duration;
            } else {
                duration = Long.MAX_VALUE;
                carry = true;
            }
        }
        // Example: 90061001 gives 1d with 3661001 left, then 1h with 61001 left, 1m with 1001
        // left, 1s, and 1ms, so the output is 1d1h1m1s1ms.
        if (duration >= 86400000) {
            output.append(duration / 86400000);
            output.append("d");
            duration %= 86400000;
        }
        if (carry) {
            duration += 1;
        }
        if (duration >= 3600000) {
            output.append(duration / 3600000);
            output.append("h");
            duration %= 3600000;
        }
        if (duration >= 60000) {
            output.append(duration / 60000);
            output.append("m");
            duration %= 60000;
        }
        if (duration >= 1000) {
            output.append(duration / 1000);
            output.append("s");
            duration %= 1000;
        }
        // Zero parts are skipped, so 60000 prints as 1m, not 1m0s.
        if (duration > 0) {
            output.append(duration);
            output.append("ms");
        }
    }
}
