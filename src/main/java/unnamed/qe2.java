/*
 * Event sink that passes "clx", "_ae" and each event Bundle to the logEvent method of the bridge
 * given at construction.
 */
package unnamed;

import android.os.Bundle;

public final class qe2 implements AnalyticsEventSink {

    public final AnalyticsBridge a;

    public qe2(AnalyticsBridge bridge) {
        this.a = bridge;
    }

    @Override // unnamed.AnalyticsEventSink
    public final void onEvent(Bundle bundle) {
        this.a.logEvent("clx", "_ae", bundle);
    }
}
