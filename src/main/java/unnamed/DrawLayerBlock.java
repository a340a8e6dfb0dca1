/*
 * Lambda invoked with a DensityScope: it attaches the captured DensityHolder to that scope, then
 * places the holder at its own offset using the style applier from the captured config. The
 * applier is read before the scope's null check, and attach runs before placement.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DrawLayerBlock extends Lambda implements Function1 {
    public final DensityHolder $density;
    public final ImageStyleConfig $layerBlock;

    public DrawLayerBlock(DensityHolder density, ImageStyleConfig imageStyleConfig) {
        super(1);
        this.$density = density;
        this.$layerBlock = imageStyleConfig;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        DensityHolder.DensityScope scope = (DensityHolder.DensityScope) p0;
        ImageStyleApplier imageStyleApplier = this.$layerBlock.styleApplier;
        scope.getClass();
        DensityHolder density = this.$density;
        DensityHolder.DensityScope.attach(scope, density);
        // The packed zero offset is added to the holder's own offset.
        density.placeWithStyle(OffsetMath.plus((long) 0 << 32 | 0 & 0xffffffffL, density.offset), 0.0F, imageStyleApplier);
        return Unit.INSTANCE;
    }
}
