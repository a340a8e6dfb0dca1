/*
 * Draws the content unshifted, then translates the draw context by offset and draws the image held
 * in shaderHolder, passing the stored color value and color filter. The inverse translation sits
 * in a finally block, so the transform returns to its prior state even if drawing throws.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawWithOffsetFunction implements Function1 {

    public final FocusRect offset;

    public final ObjectRef2 shaderHolder;

    public final long colorValue;

    public final ColorFilterHolder drawBlock;

    public DrawWithOffsetFunction(FocusRect offset, ObjectRef2 shaderHolder, long colorValue, TintColorFilter drawBlock) {
        this.offset = offset;
        this.shaderHolder = shaderHolder;
        this.colorValue = colorValue;
        this.drawBlock = drawBlock;
    }

    @Override
    public final Object invoke(Object input) {
        ContentDrawer drawScope = (ContentDrawer) input;
        drawScope.drawContent();
        float x = offset.x;
        float y = offset.y;
        drawScope.getDrawContext().transform.translate(x, y);
        try {
            ImageSource image = (ImageSource) shaderHolder.value;
            DrawScopeOps.drawPainterDefaults(drawScope, image, 0L, colorValue, 0L, 0L, 0.0F, null, drawBlock, 0, 0, 890);
        } finally {
            drawScope.getDrawContext().transform.translate(-x, -y);
        }
        return Unit.INSTANCE;
    }
}
