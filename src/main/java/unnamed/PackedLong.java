package unnamed;

/**
 * Long value holding 15-bit components.
 */
public final class PackedLong {
    public static final int ZERO = 0;
    public static final long EMPTY = Long.MIN_VALUE;

    public static final class Accessor {
        /** Returns the 15-bit component at index {@code i}. */
        public static final int component(int i, long word) {
            // Example: index 2 reads bits 30 to 44; the mask drops all higher bits.
            long value = word >> (i * 15);
            return (int) value & 0x7FFF;
        }
    }

}
