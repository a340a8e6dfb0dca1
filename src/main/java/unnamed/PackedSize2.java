/*
 * Wraps a width and height packed into one long, with the width's float bits in the high 32 bits
 * and the height's in the low 32. Static helpers work on the raw long, and the instance methods
 * delegate to them.
 */
package unnamed;

public final class PackedSize2 {
    public final long packedValue;

    public static final boolean packedEquals(long a, long b) {
        return a == b;
    }

    public static final float minDimension(long size) {
        // Masking with 2147483647 clears each float's sign bit, so the minimum is taken over
        // absolute values.
        return Math.min(Float.intBitsToFloat((int) (size >> 32 & 2147483647L)),
            Float.intBitsToFloat((int) (size & 2147483647L)));
    }

    public static final boolean isEmpty(long size) {
        // The size is empty when it equals the unspecified sentinel or either dimension is zero or
        // negative; the non-short-circuit | evaluates all three tests.
        return (size == 9205357640488583168L) | (Float.intBitsToFloat((int) (size >> 32)) <= 0.0f) | (Float
            .intBitsToFloat((int) (size & 4294967295L)) <= 0.0f);
    }

    public static String describe(long size) {
        if (size != 9205357640488583168L) {
            return "Size(" + FloatFormatter.formatFloat(Float.intBitsToFloat((int) (size >> 32))) + ", " +
                FloatFormatter.formatFloat(Float.intBitsToFloat((int) (size & 4294967295L))) + ")";
        }
        return "Size.Unspecified";
    }

    public PackedSize2(long packedValue) {
        this.packedValue = packedValue;
    }

    // Override Object's equals method
    @Override
    public final boolean equals(Object other) {
        return (other instanceof PackedSize2) &&
            this.packedValue == ((PackedSize2) other).packedValue;
    }

    // Override Object's hashCode method
    @Override
    public final int hashCode() {
        return Long.hashCode(packedValue);
    }

    // Override Object's toString method
    @Override
    public final String toString() {
        return describe(this.packedValue);
    }
}
