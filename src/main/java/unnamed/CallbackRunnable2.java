/*
 * Binds a tracker to one long value so that running this later calls track with that value.
 */
package unnamed;

import java.util.Objects;

public final class CallbackRunnable2 implements Runnable {
   public final long value;
   public final AdExposureTracker tracker;

   public CallbackRunnable2(AdExposureTracker tracker, long value) {
      this.value = value;
      // A null tracker fails here, at construction, not later when run.
      Objects.requireNonNull(tracker);
      this.tracker = tracker;
   }

   @Override
   public final void run() {
      this.tracker.track(this.value);
   }
}
