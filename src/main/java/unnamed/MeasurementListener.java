/*
 * Holds a forwarding callback and an empty set for seen events, and passes a listener wrapping
 * itself to the measurement SDK on construction.
 */
package unnamed;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.HashSet;

public final class MeasurementListener {
    public final ContextForwarder callback;
    public final HashSet seenEvents;

    public MeasurementListener(AppMeasurementSdk measurement, ContextForwarder callback) {
        this.callback = callback;
        measurement.a(new AnalyticsEventListener2(this));
        this.seenEvents = new HashSet();
    }
}
