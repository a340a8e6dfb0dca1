/*
 * Lazy whose get defers to GaugeManager's static accessor on each call; it caches nothing itself.
 */
package unnamed;

import com.google.firebase.perf.session.gauges.GaugeManager;
import kotlin.Lazy;

public final class GaugeManagerSupplier implements Lazy {
    @Override
    public final Object get() {
        return GaugeManager.b();
    }
}
