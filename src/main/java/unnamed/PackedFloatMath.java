package unnamed;

public final class PackedFloatMath implements PackedOffsetOps, ValueMapper {

    public static final PackedFloatMath INSTANCE = new PackedFloatMath();

    // Adds an int-packed offset to a float-packed offset; x sits in the high 32 bits of both.
    public static final long addVectors(long a, long b) {
        // b's halves are read as ints, not float bits; a=(1.5f, 2f) and b=(3, -1) give (4.5f, 1f).
        float x = Float.intBitsToFloat((int) (a >> 32)) + (int) (b >> 32);
        float y = Float.intBitsToFloat((int) (a & 0xffffffffL)) + (int) (b & 0xffffffffL);
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    // Rounds a float-packed offset to an int-packed one.
    public static final long roundVector(long packedValue) {
        int roundedX = Math.round(Float.intBitsToFloat((int) (packedValue >> 32)));
        // Masking stops a negative y from sign-extending over x; halves round up, so (1.5f, -2.5f)
        // becomes (2, -2).
        return Math.round(Float.intBitsToFloat((int) (packedValue & 0xffffffffL))) & 0xffffffffL | (long) roundedX << 32;
    }

    @Override
    public Object apply(Object input) {
        return (byte[]) input;
    }
}
