/*
 * Default flow concurrency, read once by a long property lookup with default 16 and bounds of 1 to
 * Integer.MAX_VALUE.
 */
package unnamed;

public final class FlowConcurrencyDefaults {
    public static final int DEFAULT_CONCURRENCY;

    static {
        DEFAULT_CONCURRENCY = (int) LayoutAlignment.getLongProperty("kotlinx.coroutines.flow.defaultConcurrency", 16L, 1L, 2147483647L);
    }
}
