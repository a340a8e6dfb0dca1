/*
 * Two-argument function that takes a density scope and a number. It converts the number to float
 * and passes both, with the stored layers and a flag fixed to true, to LayerScaler.scale.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LayersScaleFunction extends Lambda implements Function2 {
    public final LayerSpec[] layers;

    public LayersScaleFunction(LayerSpec[] layers) {
        super(2);
        this.layers = layers;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DensityHolder.DensityScope densityScope = (DensityHolder.DensityScope) obj;
        float floatValue = ((Number) obj2).floatValue();

        return LayerScaler.scale(densityScope, true, this.layers, floatValue);
    }
}
