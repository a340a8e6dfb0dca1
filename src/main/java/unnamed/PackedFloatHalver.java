package unnamed;

public final class PackedFloatHalver {
    // halves both floats packed into the high and low 32 bits
    public static final long halveFloats(long packed) {
        float halfHigh = Float.intBitsToFloat((int) (packed >> 32)) / 2.0f;
        float halfLow = Float.intBitsToFloat((int) packed) / 2.0f;
        // The masks stop sign extension of the low float from overwriting the high 32 bits.
        return ((((long) Float.floatToRawIntBits(halfHigh)) & 0xFFFFFFFFL) << 32) | (((long) Float.floatToRawIntBits(halfLow)) & 0xFFFFFFFFL);
    }
}
