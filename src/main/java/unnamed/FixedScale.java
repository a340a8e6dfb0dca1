/*
 * A ContentScale that ignores both sizes and always returns a scale of 1 on each axis. Every
 * FixedScale equals every other and they all share one hash code.
 */
package unnamed;

public final class FixedScale implements ContentScale {

    @Override
    public final long computeScaleFactor(long srcSize, long dstSize) {
        // Packs a scale of 1.0 for both axes into one long
        long scaleFactor = (long) Float.floatToRawIntBits(1.0F) << 32 | Float.floatToRawIntBits(1.0F) & 0xffffffffL;
        int flags = ScaleFactors.FLAGS;
        return scaleFactor;
    }

    @Override
    public final String toString() {
        return "FixedScale(value=1.0)";
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(1.0F);
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof FixedScale && Float.compare(1.0F, 1.0F) == 0;
    }
}
