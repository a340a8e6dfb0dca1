/*
 * An immutable value of three clock readings taken together, compared and hashed field by field.
 */
package unnamed;

public final class StartupTime extends AbstractStartupTime {
    public final long elapsedRealtime;
    public final long epochMillis;
    public final long uptimeMillis;

    public StartupTime(long j, long j2, long j3) {
        this.epochMillis = j;
        this.elapsedRealtime = j2;
        this.uptimeMillis = j3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any AbstractStartupTime is accepted and compared through its getters, so equal readings
        // match across implementations.
        if (!(obj instanceof AbstractStartupTime)) {
            return false;
        }
        AbstractStartupTime other = (AbstractStartupTime) obj;
        return this.epochMillis == other.getEpochMillis() && this.elapsedRealtime == other.getElapsedRealtime() && this.uptimeMillis == other.getUptimeMillis();
    }

    @Override
    public final long getElapsedRealtime() {
        return this.elapsedRealtime;
    }

    @Override
    public final long getEpochMillis() {
        return this.epochMillis;
    }

    @Override
    public final long getUptimeMillis() {
        return this.uptimeMillis;
    }

    @Override
    public final int hashCode() {
        long j = this.epochMillis;
        long j2 = this.elapsedRealtime;
        long j3 = this.uptimeMillis;
        // Each long is folded to an int as x ^ (x >>> 32), then mixed using the 1000003
        // multiplier. For example, epochMillis 4294967301 folds to 4294967301 ^ 1, whose low 32
        // bits give 4.
        return ((((int) (j ^ (j >>> 32)) ^ 1000003) * 1000003 ^ (int) (j2 ^ (j2 >>> 32))) * 1000003) ^ (int) (j3 ^ (j3 >>> 32));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("StartupTime{epochMillis=");
        sb.append(this.epochMillis);
        sb.append(", elapsedRealtime=");
        sb.append(this.elapsedRealtime);
        sb.append(", uptimeMillis=");
        // StringBuilderFinisher.finish receives the builder, uptimeMillis and the closing brace.
        return StringBuilderFinisher.finish(sb, this.uptimeMillis, "}");
    }
}
