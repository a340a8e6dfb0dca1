/*
 * Wraps the platform MeasurementManager, passing it unchanged to MeasurementManagerImpl, which
 * supplies all behaviour.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;

public final class MeasurementManagerCompat extends MeasurementManagerImpl {
    public MeasurementManagerCompat(MeasurementManager manager) {
        super(manager);
    }
}
