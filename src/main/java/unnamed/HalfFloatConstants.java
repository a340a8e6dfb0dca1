/*
 * Packs the raw bits of two 0.5f floats into one long, as its high and low halves.
 */
package unnamed;

public final class HalfFloatConstants {
    public static final int zero;
    public static final long packedHalves;

    static {
        zero = 0;
        packedHalves = ((long) Float.floatToRawIntBits(0.5f) << 32) | (Float.floatToRawIntBits(0.5f) & 4294967295L);
    }
}
