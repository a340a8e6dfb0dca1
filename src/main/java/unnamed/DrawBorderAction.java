/*
 * Kotlin function object run with a ContentDrawScope. It always draws the scope's content first,
 * then draws shape on top through DrawScope.s. It picks one of three ways to draw from clipEnabled
 * and from whether the first float packed in strokeSize is below minWidth. All inputs are fixed at
 * construction, and it returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawBorderAction implements Function1 {

    public final boolean clipEnabled;
    public final BaseSession shape;
    public final long strokeSize;
    public final float minWidth;
    public final float inset;
    public final long startColor;
    public final long endColor;
    public final StrokeStyle brush;

    public DrawBorderAction(
            boolean clipEnabled,
            BaseSession shape,
            long strokeSize,
            float minWidth,
            float inset,
            long startColor,
            long endColor,
            StrokeStyle brush
    ) {
        this.clipEnabled = clipEnabled;
        this.shape = shape;
        this.strokeSize = strokeSize;
        this.minWidth = minWidth;
        this.inset = inset;
        this.startColor = startColor;
        this.endColor = endColor;
        this.brush = brush;
    }

    @Override
    public final Object invoke(Object obj) {
        ContentDrawScope contentDrawScope = (ContentDrawScope) obj;

        // The content is drawn before the shape, so the shape is painted over it.
        contentDrawScope.drawContent();

        // With clipEnabled, the shape is drawn with strokeSize alone. It passes 0L where the last
        // branch passes startColor and endColor, and it ignores minWidth, inset and brush.
        if (this.clipEnabled) {
            DrawScope drawScope = (DrawScope) contentDrawScope;
            DrawScope.s(
                    drawScope,
                    this.shape,
                    0L,
                    0L,
                    this.strokeSize,
                    0.0f,
                    null,
                    null,
                    246
            );
        } else {
            // The high 32 bits of the packed value hold the first float component.
            float packedWidth = Float.intBitsToFloat((int) (this.strokeSize >> 32));
            float width = this.minWidth;

            // Below minWidth, the shape is drawn inside a clip rectangle inset by inset on every
            // side.
            if (packedWidth < width) {
                float packedHeight = Float.intBitsToFloat((int) (contentDrawScope.getSize() >> 32));
                float widthInset2 = this.inset;
                // The right and bottom clip bounds are the scope size's two packed floats minus
                // inset: size 200 by 100 with inset 4 gives the rectangle 4,4 to 196,96.
                float widthInset = packedHeight - widthInset2;
                float packedHeight2 = Float.intBitsToFloat((int) (contentDrawScope.getSize() & 4294967295L));
                float heightInset = packedHeight2 - widthInset2;

                DrawContext drawContext = contentDrawScope.getDrawContext();
                long originalSize = drawContext.getSize();

                // The canvas state is saved before clipping, so the clip lasts only for this draw.
                drawContext.getCanvas().save();

                try {
                    drawContext.transform.clipRect(widthInset2, widthInset2, widthInset, heightInset, 0);

                    DrawScope.s(
                            contentDrawScope,
                            this.shape,
                            0L,
                            0L,
                            this.strokeSize,
                            0.0f,
                            null,
                            null,
                            246
                    );
                } finally {
                    // Restoring in finally undoes the clip even if drawing throws, and the draw
                    // context's size is set back to the value read before the save.
                    drawContext.getCanvas().restore();
                    drawContext.setSize(originalSize);
                }
            } else {
                // Otherwise strokeSize is shrunk by minWidth through PackedSizeUtils and drawn
                // with both colour values and brush.
                long strokeWidths = PackedSizeUtils.shrinkPacked(this.strokeSize, this.minWidth);
                DrawScope.s(
                        contentDrawScope,
                        this.shape,
                        this.startColor,
                        this.endColor,
                        strokeWidths,
                        0.0f,
                        this.brush,
                        null,
                        208
                );
            }
        }

        return Unit.INSTANCE;
    }
}
