/*
 * Shared holder of a Long offset, starting at 0, used to test whether two times line up.
 */
package unnamed;

public final class ZeroOffsetHolder {
    public static final ZeroOffsetHolder INSTANCE = new ZeroOffsetHolder();

    public final AtomicValueHolder<Long> offset = AtomicFlags.newValue(0L);

    public final boolean isAligned(long time, long reference) {
        // Returns true when time - reference + offset is 0. With offset 5, time 95 and reference
        // 100, the result is true.
        return time - reference + ((Number) offset.value).longValue() == 0L;
    }
}
