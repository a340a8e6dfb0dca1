/*
 * Drawing surface with a layout direction and a draw context, with size and center derived from
 * that context. Offsets and sizes travel as longs that pack two floats, x in the high 32 bits and
 * y in the low 32. The static *Defaults helpers take a bit mask in which each set bit replaces one
 * argument with a default before the matching draw method is called, and drawPainter's default
 * body goes through drawPainterDefaults.
 */
package unnamed;

public interface DrawingScope extends PixelDensity {
    LayoutDir getLayoutDirection();

    DrawTarget getDrawContext();

    default long getCenter() {
        return SizeMath.center(getDrawContext().getSize());
    }

    default long getSize() {
        return getDrawContext().getSize();
    }

    // Subtracts two packed float pairs component-wise.
    static long subtractOffsets(long p0, long p1) {
        // Example: p0 packing (10f, 4f) minus p1 packing (3f, 1f) gives a long packing (7f, 3f).
        float dx = Float.intBitsToFloat((int) (p0 >> 32)) - Float.intBitsToFloat((int) (p1 >> 32));
        float dy = Float.intBitsToFloat((int) (p0 & 4294967295L)) - Float.intBitsToFloat((int) (p1 & 4294967295L));
        // The y bits are masked to 32 bits because widening a negative int sign-extends it and
        // would otherwise overwrite the x half.
        return 0L | (long) Float.floatToRawIntBits(dx) << 32
                | (long) Float.floatToRawIntBits(dy) & 4294967295L;
    }

    void drawCircle(
            BaseSession brush,
            long centerOffset,
            long radius,
            float alpha,
            BaseSession style,
            ColorFilterHolder colorFilter,
            int blendMode
    );

    void drawImage(
            ImageSource image,
            BaseSession topLeft,
            float v,
            BaseSession style,
            ColorFilterHolder colorFilter,
            int blendMode
    );

    default void drawPainter(
            SizeProvider sizeProvider,
            long srcOffset,
            long offset,
            long dstOffset,
            long dstSize,
            float v,
            BaseSession style,
            ColorFilterHolder colorFilter,
            int blendMode,
            int filterQuality
    ) {
        // Mask 512 sets only the filter-quality bit, so the helper passes filterQuality 1 and
        // every other argument as given, and the incoming filterQuality is not used.
        drawPainterDefaults(this, sizeProvider,
                srcOffset, offset, dstOffset, dstSize, v, style,
                colorFilter, blendMode, 0, 512);
    }

    void drawRoundRect(
            BaseSession brush,
            long topLeft,
            long size,
            long cornerRadius,
            float alpha,
            BaseSession style,
            ColorFilterHolder colorFilter,
            int blendMode
    );

    void drawLine(
            long color,
            long start,
            long end,
            BaseSession style,
            int blendMode
    );

    static void drawLineDefaults(
            DrawingScope drawScope,
            long color,
            long end,
            int mask
    ) {
        long end2 = end;
        // Bit 4 replaces end with the full size, since subtracting offset 0 from getSize() leaves
        // the size unchanged; the line always starts at offset 0 with FillStyle.
        if ((mask & 4) != 0) {
            end2 = subtractOffsets(drawScope.getSize(), 0L);
        }
        // With no blendMode parameter, the blend mode is 0 unless bit 64 sets it to 3.
        int blendMode = 0;
        if ((mask & 64) != 0) {
            blendMode = 3;
        }
        drawScope.drawLine(color, 0L, end2, FillStyle.INSTANCE, blendMode);
    }


    static void drawPainterDefaults(
            DrawingScope drawScope,
            SizeProvider sizeProvider,
            long srcOffset,
            long offset,
            long dstOffset,
            long dstSize,
            float v,
            BaseSession style,
            ColorFilterHolder colorFilter,
            int blendMode,
            int filterQuality,
            int mask
    ) {
        // Bits 2, 8, 16, 32, 64, 256 and 512 each reset one argument, and colorFilter is never
        // replaced; bit 16 makes dstSize equal to offset. Example: mask 34 (2 | 32) zeroes
        // srcOffset and sets alpha to 1.0, leaving the rest as passed.
        long srcOffset1 = srcOffset;
        if ((mask & 2) != 0) {
            srcOffset1 = 0L;
        }

        long dstOffset1 = dstOffset;
        if ((mask & 8) != 0) {
            dstOffset1 = 0L;
        }

        long dstSize1 = dstSize;
        if ((mask & 16) != 0) {
            dstSize1 = offset;
        }

        float alpha = v;
        if ((mask & 32) != 0) {
            alpha = 1.0f;
        }

        BaseSession style1 = style;
        if ((mask & 64) != 0) {
            style1 = FillStyle.INSTANCE;
        }

        int blendMode1 = blendMode;
        if ((mask & 256) != 0) {
            blendMode1 = 3;
        }

        int filterQuality1 = filterQuality;
        if ((mask & 512) != 0) {
            filterQuality1 = 1;
        }

        drawScope.drawPainter(sizeProvider, srcOffset1, offset, dstOffset1, dstSize1, alpha, style1, colorFilter, blendMode1, filterQuality1);
    }

    static void drawImageDefaults(
            DrawingScope drawScope,
            ImageSource image,
            BaseSession topLeft,
            float alpha,
            StrokeStyle style,
            ColorFilterHolder colorFilter,
            int mask
    ) {
        // Bit 4 sets alpha to 1.0, bit 8 sets FillStyle and bit 16 drops the color filter to null.
        // With no blendMode parameter, it is 0 unless bit 32 sets it to 3.
        float alphax = alpha;
        if ((mask & 4) != 0) {
            alphax = 1.0f;
        }

        BaseSession stylex = style;
        if ((mask & 8) != 0) {
            stylex = FillStyle.INSTANCE;
        }

        ColorFilterHolder colorFilterx = colorFilter;
        if ((mask & 16) != 0) {
            colorFilterx = null;
        }

        int blendModex = 0;
        if ((mask & 32) != 0) {
            blendModex = 3;
        }

        drawScope.drawImage(image, topLeft, alphax, stylex, colorFilterx, blendModex);
    }

    static void drawRoundRectDefaults(
            DrawingScope drawScope,
            BaseSession brush,
            long topLeft,
            long size,
            long cornerRadius,
            float v,
            BaseSession style,
            ColorFilterHolder colorFilter,
            int mask
    ) {
        // Bit 4 fills the rest of the scope: size becomes getSize() minus topLeft, taken after bit
        // 2 may have zeroed topLeft. Example: a 100 by 50 scope with topLeft (10, 5) gives size
        // (90, 45).
        long topLeft1 = topLeft;
        if ((mask & 2) != 0) {
            topLeft1 = 0L;
        }

        long size1 = size;
        if ((mask & 4) != 0) {
            size1 = subtractOffsets(drawScope.getSize(), topLeft1);
        }

        float alpha = v;
        if ((mask & 16) != 0) {
            alpha = 1.0f;
        }

        BaseSession style1 = style;
        if ((mask & 32) != 0) {
            style1 = FillStyle.INSTANCE;
        }

        ColorFilterHolder colorFilter1 = colorFilter;
        if ((mask & 64) != 0) {
            colorFilter1 = null;
        }

        // The blend mode is 0 unless bit 128 sets it to 3, and brush and cornerRadius are never
        // replaced.
        int blendMode1 = 0;
        if ((mask & 128) != 0) {
            blendMode1 = 3;
        }

        drawScope.drawRoundRect(brush, topLeft1, size1, cornerRadius, alpha, style1, colorFilter1, blendMode1);
    }
}
