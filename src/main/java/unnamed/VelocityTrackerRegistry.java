/*
 * Global map from each VelocityTracker to its state, plus a helper that reads a tracker's velocity
 * on a given axis.
 */
package unnamed;

import android.view.VelocityTracker;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public final class VelocityTrackerRegistry {

    /**
     * Weak keys let a tracker's entry go once the tracker is unreachable, and synchronizedMap
     * serializes access from different threads.
     */
    public static final Map<VelocityTracker, VelocityTrackerState> trackers =
            (Map<VelocityTracker, VelocityTrackerState>) Collections.synchronizedMap(new WeakHashMap());

    public static final class AxisVelocityHelper {

        public static float getAxisVelocity(VelocityTracker tracker, int i) {
            return tracker.getAxisVelocity(i);
        }
    }
}
