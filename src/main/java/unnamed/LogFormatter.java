/*
 * Writes a task-queue log line at FINE level and turns a nanosecond duration into a right-aligned
 * six-character string.
 */
package unnamed;

import java.util.Arrays;
import java.util.logging.Logger;

public final class LogFormatter {
    public static final void logFormatted(Logger logger, LogMessage logMessage, TaskQueue taskQueue, String message) {
        logger.fine(taskQueue.name + ' ' + String.format("%-22s", Arrays.copyOf(new Object[]{message}, 1)) + ": " + logMessage.text);
    }

    // Rounds a nanosecond duration to whole s, ms or µs and pads it to six characters.
    public static final String formatDuration(long nanos) {
        long value;
        String unit;
        // Negative values subtract half a unit because integer division truncates toward zero;
        // -1,500,000 ns gives -2,000,000 / 1,000,000 = -2 ms.
        if (nanos <= -999500000) {
            value = (nanos - 500000000) / 1000000000;
            unit = " s ";
        } else if (nanos <= -999500) {
            value = (nanos - 500000) / 1000000;
            unit = " ms";
        } else if (nanos <= 0) {
            value = (nanos - 500) / 1000;
            unit = " µs";
        } else if (nanos < 999500) {
            // Limits sit at 999,500 so results that would round to 1000 move up a unit: 999,499 ns
            // gives 999 µs, while 999,500 ns gives 1 ms.
            value = (nanos + 500) / 1000;
            unit = " µs";
        } else if (nanos < 999500000) {
            value = (nanos + 500000) / 1000000;
            unit = " ms";
        } else {
            value = (nanos + 500000000) / 1000000000;
            unit = " s ";
        }
        return String.format("%6s", Arrays.copyOf(new Object[]{value + unit}, 1));
    }
}
