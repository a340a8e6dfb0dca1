/*
 * Abstract source of nanosecond readings through currentNanos; the anonymous subclass reads
 * System.nanoTime.
 */
package unnamed;

public abstract class NanoTimeSource {
    static {
        new NanoTimeSource() {
            @Override
            public final long currentNanos() {
                return System.nanoTime();
            }
        };
    }

    public abstract long currentNanos();
}
