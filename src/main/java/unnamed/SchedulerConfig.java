/*
 * Value type that pairs a Clock with a map of JobKey to JobBucket and exposes them through the
 * JobBackoffEstimator getters.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class SchedulerConfig
    extends JobBackoffEstimator {
   public final HashMap values;

   public final Clock clock;

   public SchedulerConfig(Clock clock, HashMap values) {
      this.clock = clock;
      this.values = values;
   }

   @Override
   public final Clock getClock() {
      return clock;
   }

   @Override
   public final Map<JobKey, JobBackoffEstimator.JobBucket> getBuckets() {
      // The stored map itself is returned, so changes a caller makes show up in this object's
      // equals and hashCode.
      return values;
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof JobBackoffEstimator)) {
         return false;
      } else {
         JobBackoffEstimator other = (JobBackoffEstimator)o;
         // Equality goes through the getters, so any JobBackoffEstimator with an equal clock and
         // equal buckets matches.
         return clock.equals(other.getClock()) && values.equals(other.getBuckets());
      }
   }

   @Override
   public final int hashCode() {
      // Same mixing as equals uses: the clock hash xor 1000003, multiplied by 1000003, xor the map
      // hash.
      return (clock.hashCode() ^ 1000003) * 1000003 ^ values.hashCode();
   }

    @Override
    public final String toString() {
        return "SchedulerConfig{clock=" + clock + ", values=" + values + "}";
    }
}
