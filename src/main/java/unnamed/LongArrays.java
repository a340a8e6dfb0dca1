/*
 * Holds one shared zero-length long array for callers needing an empty one.
 */
package unnamed;

public final class LongArrays {
    public static final long[] EMPTY;

    static {
        new LongHashSet(0);
        EMPTY = new long[0];
    }
}
