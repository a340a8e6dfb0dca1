/*
 * Nanosecond time source based on elapsedRealtimeNanos, which keeps counting while the device
 * sleeps.
 */
package unnamed;

import android.os.SystemClock;

public final class ElapsedRealtimeClock extends NanoTimeSource {

    @Override
    public final long currentNanos() {
        return SystemClock.elapsedRealtimeNanos();
    }
}
