/*
 * Moves an int into the upper 32 bits of a long; for example, 3 becomes 3L << 32.
 */
package unnamed;

public final class LongPacking {
    public static final long shiftToHigh(int value) {
        int ignored = PackingConstants.value;
        return ((long) value) << 32;
    }
}
