/*
 * Shrinks a size packed as two floats (width in the high 32 bits, height in the low 32) by amount
 * on each side, clamping at zero: 10 by 4 shrunk by 6 gives 4 by 0.
 */
package unnamed;

public final class PackedSizeUtils {

    public static final long shrinkPacked(long maxSize, float amount) {
        float width = Float.intBitsToFloat((int) (maxSize >> 32));
        int widthBits = Float.floatToRawIntBits(Math.max(0f, width - amount));
        float height = Float.intBitsToFloat((int) (maxSize & 0xffffffffL));
        int heightBits = Float.floatToRawIntBits(Math.max(0f, height - amount));
        return ((long) widthBits << 32) | ((long) heightBits & 0xffffffffL);
    }
}
