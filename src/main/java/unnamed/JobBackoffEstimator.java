/*
 * Computes retry delays for jobs grouped into priority buckets, each with constraints, an initial
 * delay and a maximum delay. Subclasses supply the clock and the map of buckets.
 */
package unnamed;

import java.util.Map;
import java.util.Set;
import kotlin.time.TimeSource;

public abstract class JobBackoffEstimator {
    public enum Constraint {
        NETWORK_UNMETERED,
        DEVICE_IDLE,
        DEVICE_CHARGING;
    }

    public abstract TimeSource getClock();

    public abstract Map<JobPriority, JobBucket> getBuckets();

    public abstract static class JobBucket {
        public abstract Set<Constraint> getConstraints();

        public abstract long getInitialDelay();

        public abstract long getMaxDelay();
    }

    // Grows the delay by powers of 3 per attempt, no less than the remaining time and no more than the bucket's maximum.
    public final long calculateDelay(JobPriority priority, long j, int i) {
        long bVar = j - getClock().getTime();
        JobBucket bucket = (JobBucket) getBuckets().get(priority);
        long initialDelay = bucket.getInitialDelay();
        // For i of 1, the log of 0 is negative infinity, so the factor is 1 and the delay is
        // initialDelay. With initialDelay 30000 and i of 2, the ratio is about 0.89 and is raised
        // to 1, giving 90000. A priority with no bucket throws a NullPointerException on the line
        // above.
        double repeatLimit = Math.max(1.0, Math.log(10000.0) / Math.log((double) ((initialDelay > 1 ? initialDelay : 2) * (i - 1))));
        return Math.min(Math.max((long) (Math.pow(3.0, (double) (i - 1)) * ((double) initialDelay) * repeatLimit), bVar), bucket.getMaxDelay());
    }
}
