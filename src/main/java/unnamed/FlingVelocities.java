/*
 * Static pass-throughs to the ViewConfiguration fling-velocity overloads that take an input device
 * id, an axis and a source, returning the scaled thresholds unchanged.
 */
package unnamed;

import android.view.ViewConfiguration;

public final class FlingVelocities {

    public static int getScaledMinimumFlingVelocity(ViewConfiguration viewConfiguration, int inputDeviceId, int axis, int source) {
        return viewConfiguration.getScaledMinimumFlingVelocity(inputDeviceId, axis, source);
    }

    public static int getScaledMaximumFlingVelocity(ViewConfiguration viewConfiguration, int inputDeviceId, int axis, int source) {
        return viewConfiguration.getScaledMaximumFlingVelocity(inputDeviceId, axis, source);
    }
}
