/*
 * Immutable job bucket value made of an initial delay, a maximum delay and a set of constraints,
 * all returned through the JobBucket getters. equals compares against any JobBucket through those
 * getters, and hashCode mixes the two longs and the set so that equal values hash equally.
 */
package unnamed;

import java.util.Set;

public final class ConfigValue extends JobBackoffEstimator.JobBucket {

    public final long delta;
    public final long maxAllowedDelay;
    public final Set<JobBackoffEstimator.Constraint> flags;

    public ConfigValue(long delta, long maxAllowedDelay, Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }

    @Override
    public final long getInitialDelay() {
        return delta;
    }

    @Override
    public final Set<JobBackoffEstimator.Constraint> getConstraints() {
        return flags;
    }

    @Override
    public final long getMaxDelay() {
        return maxAllowedDelay;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        // Comparison goes through the getters, so another JobBucket implementation with the same
        // three values counts as equal.
        if (obj instanceof JobBackoffEstimator.JobBucket == false) return false;
        JobBackoffEstimator.JobBucket jobBucket = (JobBackoffEstimator.JobBucket) obj;
        return (this.delta == jobBucket.getInitialDelay()) && (this.maxAllowedDelay == jobBucket.getMaxDelay()) && (this.flags.equals(jobBucket.getConstraints()));
    }

    @Override
    public final int hashCode() {
        // Folds the high 32 bits into the low ones, as Long.hashCode does; for example, delta
        // 0x100000002 gives 0x100000003, which becomes 3 when cast to int.
        long hash1 = this.delta ^ (this.delta >>> 32);
        long hash2 = this.maxAllowedDelay ^ (this.maxAllowedDelay >>> 32);
        // Each step XORs in one field and multiplies by 1000003, so field order affects the
        // result.
        return ((((int) hash1 ^ 1000003) * 1000003) ^ (int) hash2) * 1000003 ^ this.flags.hashCode();
    }

    @Override
    public final String toString() {
        return "ConfigValue{delta=" + this.delta + ", maxAllowedDelay=" + this.maxAllowedDelay + ", flags=" + flags + "}";
    }
}
