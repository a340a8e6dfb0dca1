/*
 * Immutable value that pairs a user agent with its list of used dates, and compares equal to any
 * HeartBeatInfo that has the same values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class HeartBeatResult extends HeartBeatInfo {
    public final String userAgent;

    public final ArrayList usedDates;

    public HeartBeatResult(String userAgent, ArrayList usedDates) {
        // A null user agent is logged and then rejected, since throw null raises a
        // NullPointerException; usedDates is stored as it is given.
        if (userAgent == null) {
            Logger.error("Null userAgent");
            throw null;
        } else {
            this.userAgent = userAgent;
            this.usedDates = usedDates;
        }
    }

    @Override
    public final List<String> getUsedDates() {
        return usedDates;
    }

    @Override
    public final String getUserAgent() {
        return userAgent;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The comparison goes through the getters, so a different HeartBeatInfo implementation
        // with equal values also counts as equal.
        if (o instanceof HeartBeatInfo) {
            HeartBeatInfo that = (HeartBeatInfo) o;
            if (userAgent.equals(that.getUserAgent()) && usedDates.equals(that.getUsedDates())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds both hashes together using the multiplier 1000003, so two objects that are equal
        // under equals also get equal hashes.
        return ((userAgent.hashCode() ^ 1000003) * 1000003) ^ usedDates.hashCode();
    }

    @Override
    public final String toString() {
        return "HeartBeatResult{userAgent=" + userAgent + ", usedDates=" + usedDates + "}";
    }
}
