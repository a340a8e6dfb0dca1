/*
 * Layout and draw node that sizes and draws a painter within the space it is given. measure
 * derives constraints from the painter's intrinsic size, the sizeToIntrinsics flag and
 * contentScale, then measures the wrapped content with them. draw scales the painter's source size
 * to the draw area, offsets it by alignment, draws it translated, and then calls drawContent2.
 * Sizes and offsets travel as two 32-bit halves packed into one long.
 */
package unnamed;

public final class PainterModifier extends RenderState.Node implements LayoutAwareNode, DrawAwareNode {
    public DrawingModifierBase painter;
    public boolean sizeToIntrinsics;
    public BoxAlignment alignment;
    public ContentScaling.Defaults.Preset contentScale;
    public float alpha;
    public ColorFilterHolder colorFilter;

    // Sizes are packed as two floats: width in the high 32 bits, height in the low 32 bits.
    public static boolean hasFiniteHeight(long j) {
        // A size equal to the fixed sentinel constant fails this check. Otherwise, the low half's
        // bits with the sign bit cleared must be below a fixed bound.
        return !PackedSize2.packedEquals(j, 9205357640488583168L) && (Float.floatToRawIntBits(Float.intBitsToFloat((int) (j & 4294967295L))) & Integer.MAX_VALUE) < 2139095040;
    }

    /**
     * Same test as hasFiniteHeight, applied to the high 32 bits, which hold the width.
     */
    public static boolean hasFiniteWidth(long j) {
        return !PackedSize2.packedEquals(j, 9205357640488583168L) && (Float.floatToRawIntBits(Float.intBitsToFloat((int) (j >> 32))) & Integer.MAX_VALUE) < 2139095040;
    }

    @Override
    public final void draw(DelegatingDrawScope delegatingDrawScope) {
        DrawScopeImpl drawScopeImpl = delegatingDrawScope.drawScope;
        long intrinsicSize = painter.getIntrinsicSize();
        // A dimension the painter does not report as finite falls back to the draw area's
        // dimension. For example, an intrinsic width of 40 with a non-finite height on a 100×60
        // area gives a 40×60 source size.
        float srcWidth = hasFiniteWidth(intrinsicSize) ? Float.intBitsToFloat((int) (intrinsicSize >> 32)) : Float.intBitsToFloat((int) (drawScopeImpl.getSize() >> 32));
        float srcHeight = hasFiniteHeight(intrinsicSize) ? Float.intBitsToFloat((int) (intrinsicSize & 4294967295L)) : Float.intBitsToFloat((int) (drawScopeImpl.getSize() & 4294967295L));
        long srcSize = (((long) Float.floatToRawIntBits(srcWidth)) << 32) | (Float.floatToRawIntBits(srcHeight) & 4294967295L);
        long scaledSize;
        // When the draw area has zero width or height, scaledSize is 0, which packs a 0×0 size,
        // instead of being scaled.
        if (Float.intBitsToFloat((int) (drawScopeImpl.getSize() >> 32)) == 0.0f || Float.intBitsToFloat((int) (drawScopeImpl.getSize() & 4294967295L)) == 0.0f) {
            scaledSize = 0L;
        } else {
            // ScaleMath.times multiplies the source size by the factor contentScale computes for
            // fitting it into the draw area.
            scaledSize = ScaleMath.times(srcSize, contentScale.computeScaleFactor(srcSize, drawScopeImpl.getSize()));
        }
        // Both sizes are rounded to whole pixels and repacked as integer pairs before alignment.
        // Alignment returns the offset in the same high/low layout and accounts for layout
        // direction.
        long offset = this.alignment.align((((long) Math.round(Float.intBitsToFloat((int) (scaledSize >> 32)))) << 32) | (Math.round(Float.intBitsToFloat((int) (scaledSize & 4294967295L))) & 4294967295L),
                (((long) Math.round(Float.intBitsToFloat((int) (drawScopeImpl.getSize() >> 32)))) << 32) | (Math.round(Float.intBitsToFloat((int) (drawScopeImpl.getSize() & 4294967295L))) & 4294967295L),
                delegatingDrawScope.getLayoutDirection());
        // The integer halves of the offset are converted to float for the canvas translation.
        float i = (int) (offset >> 32);
        float i2 = (int) (offset & 4294967295L);
        drawScopeImpl.drawContext.canvas.translate(i, i2);
        // The translation is undone in finally, so an exception from painter.draw still leaves the
        // canvas where it started, and drawContent2 runs untranslated.
        try {
            this.painter.draw(delegatingDrawScope, scaledSize, this.alpha, this.colorFilter);
        } finally {
            drawScopeImpl.drawContext.canvas.translate(-i, -i2);
        }
        delegatingDrawScope.drawContent2();
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    @Override
    public final MeasureOutcome measure(MeasuringScope measuringScope, PaymentPriceProvider paymentPriceProvider, long j) {
        long jA;
        // z means both dimensions are bounded; z2 means both dimensions are fixed.
        boolean z = ConstraintBounds.hasBoundedWidth(j) && ConstraintBounds.hasBoundedHeight(j);
        boolean z2 = ConstraintBounds.hasFixedWidth(j) && ConstraintBounds.hasFixedHeight(j);
        // Constraints fixed in both dimensions skip intrinsic sizing. Otherwise intrinsic sizing
        // runs when sizeToIntrinsics is on and the painter reports a size other than the sentinel,
        // or when either dimension is unbounded. The else branch passes maxWidth and maxHeight to
        // copyWithMinSize.
        if ((this.sizeToIntrinsics && this.painter.getIntrinsicSize() != 9205357640488583168L || !z) && !z2) {
            long intrinsicSize = this.painter.getIntrinsicSize();
            // Finite intrinsic dimensions are rounded; non-finite ones start from the constraint
            // minimum. Both are then clamped into the constraints.
            int iG = hasFiniteWidth(intrinsicSize) ? Math.round(Float.intBitsToFloat((int) (intrinsicSize >> 32))) : ConstraintBounds.minWidth(j);
            int iI = hasFiniteHeight(intrinsicSize) ? Math.round(Float.intBitsToFloat((int) (intrinsicSize & 4294967295L))) : ConstraintBounds.minHeight(j);
            int constrainedWidth = ConstraintClamp.constrainWidth(iG, j);
            int constrainedHeight = ConstraintClamp.constrainHeight(iI, j);
            // The clamped ints are packed as float bits so the scaling step below can read them as
            // floats.
            long jPackFloats = (((long) Float.floatToRawIntBits(constrainedWidth)) << 32) | (Float.floatToRawIntBits(constrainedHeight) & 4294967295L);
            if (this.sizeToIntrinsics && this.painter.getIntrinsicSize() != 9205357640488583168L) {
                float f1 = !hasFiniteWidth(this.painter.getIntrinsicSize()) ? Float.intBitsToFloat((int) (jPackFloats >> 32)) : Float.intBitsToFloat((int) (this.painter.getIntrinsicSize() >> 32));
                float f2 = !hasFiniteHeight(this.painter.getIntrinsicSize()) ? Float.intBitsToFloat((int) (jPackFloats & 4294967295L)) : Float.intBitsToFloat((int) (this.painter.getIntrinsicSize() & 4294967295L));
                long jPackFloats2 = (((long) Float.floatToRawIntBits(f1)) << 32) | (Float.floatToRawIntBits(f2) & 4294967295L);
                // A zero constrained dimension makes the result 0×0. Otherwise the intrinsic size,
                // with non-finite parts replaced by the constrained ones, is multiplied by the
                // factor contentScale computes toward the constrained size.
                if (Float.intBitsToFloat((int) (jPackFloats >> 32)) == 0.0f || Float.intBitsToFloat((int) (jPackFloats & 4294967295L)) == 0.0f) {
                    jPackFloats = 0L;
                } else {
                    jPackFloats = ScaleMath.times(jPackFloats2, this.contentScale.computeScaleFactor(jPackFloats2, jPackFloats));
                }
            }
            // The scaled size is rounded, clamped into the constraints again, and passed to
            // copyWithMinSize as the new minimum.
            jA = ConstraintBounds.copyWithMinSize(j, ConstraintClamp.constrainWidth(Math.round(Float.intBitsToFloat((int) (jPackFloats >> 32))), j), ConstraintClamp.constrainHeight(Math.round(Float.intBitsToFloat((int) (jPackFloats & 4294967295L))), j));
        } else {
            jA = ConstraintBounds.copyWithMinSize(j, ConstraintBounds.maxWidth(j), ConstraintBounds.maxHeight(j));
        }
        // The wrapped content is measured with the adjusted constraints. Its width and height
        // become this node's size, and PlacementAction places it.
        DensityHolder lb0Var1 = paymentPriceProvider.measure(jA);
        return SizedBitmapFactory.createDefault(measuringScope, lb0Var1.width, lb0Var1.height, new PlacementAction(lb0Var1));
    }

    @Override
    public final String toString() {
        return "PainterModifier(painter=" + this.painter + ", sizeToIntrinsics=" + this.sizeToIntrinsics + ", alignment=" + this.alignment + ", alpha=" + this.alpha + ", colorFilter=" + this.colorFilter + ')';
    }
}
