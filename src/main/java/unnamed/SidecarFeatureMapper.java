/*
 * Function adapter that casts its argument to a window sidecar display feature and returns what
 * SidecarFeatureConverter.convert makes of it.
 */
package unnamed;

import androidx.window.sidecar.SidecarDisplayFeature;

import kotlin.jvm.functions.Function1;

public final class SidecarFeatureMapper implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        SidecarDisplayFeature feature = (SidecarDisplayFeature) value;
        return SidecarFeatureConverter.convert(feature);
    }
}
