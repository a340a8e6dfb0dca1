/*
 * Forwards to android.os.Trace through static methods that take the cookie or value first and the
 * section or counter name second, the reverse of Trace's own order.
 */
package unnamed;

import android.os.Trace;

public final class TraceCompat {
    /**
     * @see android.os.Trace#beginAsyncSection(String, int)
     */
    public static void beginAsyncSection(int cookie, String sectionName) {
        Trace.beginAsyncSection(sectionName, cookie);
    }

    /**
     * @see android.os.Trace#endAsyncSection(String, int)
     */
    public static void endAsyncSection(int cookie, String sectionName) {
        Trace.endAsyncSection(sectionName, cookie);
    }

    /**
     * @see android.os.Trace#isEnabled()
     */
    public static boolean isTracing() {
        return Trace.isEnabled();
    }

    /**
     * @see android.os.Trace#setCounter(String, long)
     */
    public static void setCounter(int counterValue, String counterName) {
        // The int counter value widens to the long that Trace expects.
        Trace.setCounter(counterName, counterValue);
    }
}
