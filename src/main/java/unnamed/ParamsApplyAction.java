/*
 * Draw callback that draws the scope's content first, then draws the stored image over it with the
 * stored offset, size and style.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ParamsApplyAction implements Function1<ImageDrawScope, Unit> {
    public final BaseSession image;
    public final long srcOffset;
    public final long srcSize;
    public final BaseSession style;

    public ParamsApplyAction(BaseSession image, long srcOffset, long srcSize, BaseSession style) {
        this.image = image;
        this.srcOffset = srcOffset;
        this.srcSize = srcSize;
        this.style = style;
    }

    @Override
    public final Unit invoke(ImageDrawScope scope) {
        scope.drawContent();
        // 0x68 is the default-argument mask: only alpha and blend mode fall back to their defaults.
        long offset = (0x68 & 2) != 0 ? 0L : srcOffset;
        // Since 0x68 is 0x40 + 0x20 + 0x08, bits 2, 4 and 0x10 are clear, so offset, size and
        // style take the stored values. Bit 8 gives alpha 1.0 and bit 0x40 gives blend mode value
        // 3.
        long size = (0x68 & 4) != 0 ? DrawMath.subtractOffsets(scope.getSize(), offset) : srcSize;
        float alpha = (0x68 & 8) != 0 ? 1.0F : 0.0F;
        BaseSession drawStyle = (0x68 & 0x10) != 0 ? FillStyle.DEFAULT : style;
        int blendMode = (0x68 & 0x40) != 0 ? 3 : 0;
        scope.drawImage(image, offset, size, alpha, drawStyle, null, blendMode);
        return Unit.INSTANCE;
    }
}
