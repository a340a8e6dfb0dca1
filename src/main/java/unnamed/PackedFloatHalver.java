package unnamed;

public final class PackedFloatHalver {
    // halves both floats packed into the high and low 32 bits
    public static final long halveFloats(long j) {
        float intBitsToFloat = Float.intBitsToFloat((int) (j >> 32)) / 2.0f;
        float intBitsToFloat2 = Float.intBitsToFloat((int) j) / 2.0f;
        // The masks stop sign extension of the low float from overwriting the high 32 bits.
        return ((((long) Float.floatToRawIntBits(intBitsToFloat)) & 0xFFFFFFFFL) << 32) | (((long) Float.floatToRawIntBits(intBitsToFloat2)) & 0xFFFFFFFFL);
    }
}
