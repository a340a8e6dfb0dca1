/*
 * Lazy supplier whose get returns GaugeManager.getInstance() on each call.
 */
package unnamed;

import com.google.firebase.perf.session.gauges.GaugeManager;
import kotlin.Lazy;

public final class GaugeSupplier implements Lazy {

    @Override
    public final Object get() {
        return GaugeManager.getInstance();
    }
}
