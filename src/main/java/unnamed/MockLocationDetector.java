/*
 * Reports whether the given location is flagged as coming from a mock provider.
 */
package unnamed;

import android.location.Location;

public final class MockLocationDetector {
    public static boolean isMockLocation(Location location) {
        return location.isMock();
    }
}
