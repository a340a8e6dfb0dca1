/*
 * Value object pairing two si2 collection states with a session sampling rate. The no-argument
 * constructor gives the default: both states COLLECTION_SDK_NOT_INSTALLED and a rate of 1.0.
 */
package unnamed;

public final class DataCollectionStatus {

    public final si2 performance;

    public final si2 crashlytics;

    public final double sessionSamplingRate;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DataCollectionStatus)) {
            return false;
        }
        DataCollectionStatus other = (DataCollectionStatus) obj;
        // The si2 fields are compared by reference, so equality needs the identical si2 instances.
        if (this.performance != other.performance || this.crashlytics != other.crashlytics) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Double.hashCode below.
        return Double.compare(this.sessionSamplingRate, other.sessionSamplingRate) == 0;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on both si2 fields directly, so they must be non-null here.
        return (((this.performance.hashCode() * 31) + this.crashlytics.hashCode()) * 31) + Double.hashCode(this.sessionSamplingRate);
    }

    @Override
    public final String toString() {
        return "DataCollectionStatus(performance=" + this.performance + ", crashlytics=" + this.crashlytics + ", sessionSamplingRate=" + this.sessionSamplingRate + ')';
    }

    public DataCollectionStatus(si2 performance, si2 crashlytics, double sessionSamplingRate) {
        this.performance = performance;
        this.crashlytics = crashlytics;
        this.sessionSamplingRate = sessionSamplingRate;
    }

    public DataCollectionStatus() {
        this(si2.COLLECTION_SDK_NOT_INSTALLED, si2.COLLECTION_SDK_NOT_INSTALLED, 1.0d);
    }
}
