/*
 * Function that converts a SidecarDisplayFeature into the app's display-feature type through
 * SidecarFeatureAdapter.
 */
package unnamed;

import androidx.window.sidecar.SidecarDisplayFeature;

import kotlin.jvm.functions.Function1;

public final class DisplayFeatureMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return SidecarFeatureAdapter.toDisplayFeature((SidecarDisplayFeature) obj);
    }
}
