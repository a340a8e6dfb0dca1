/*
 * Immutable value describing one exception in a crash report event: its type, optional reason,
 * stack frames, an optional nested cause and an overflow count. Equality is by value against any
 * ExceptionInfo, read through its getters, so an instance can equal another implementation
 * carrying the same data. The causedBy link chains exceptions, and toString, equals and hashCode
 * each descend into that chain.
 */
package unnamed;

import java.util.List;

public final class CrashCause extends ReportEvent.Session.Event.Application.Execution.ExceptionInfo {
    public final ReportEvent.Session.Event.Application.Execution.ExceptionInfo causedBy;
    public final List<ReportEvent.Session.Event.Application.Execution.ThreadInfo.Frame> frames;
    public final int overflowCount;
    public final String reason;
    public final String type;

    /**
     * Stores arguments as given; type and frames are dereferenced in equals and hashCode, so they
     * must be non-null, while reason and causedBy may be null.
     */
    public CrashCause(String str, String str2, List list, ReportEvent.Session.Event.Application.Execution.ExceptionInfo aVar, int i) {
        this.type = str;
        this.reason = str2;
        this.frames = list;
        this.causedBy = aVar;
        this.overflowCount = i;
    }

    /**
     * The no-argument constructor throws a NullPointerException via throw null, so instances come
     * only from the five-argument constructor.
     */
    public CrashCause() {
        throw null;
    }

    public final String getType() {
        return this.type;
    }

    public final String getReason() {
        return this.reason;
    }

    public final List<ReportEvent.Session.Event.Application.Execution.ThreadInfo.Frame> getFrames() {
        return this.frames;
    }

    public final ReportEvent.Session.Event.Application.Execution.ExceptionInfo getCausedBy() {
        return this.causedBy;
    }

    public final int getOverflowCount() {
        return this.overflowCount;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Exception{type=");
        sb.append(this.type);
        sb.append(", reason=");
        sb.append(this.reason);
        sb.append(", frames=");
        sb.append(this.frames);
        sb.append(", causedBy=");
        sb.append(this.causedBy);
        sb.append(", overflowCount=");
        return IntSuffixFormatter.finish(this.overflowCount, "}", sb);
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ReportEvent.Session.Event.Application.Execution.ExceptionInfo) {
            ReportEvent.Session.Event.Application.Execution.ExceptionInfo aVar = (ReportEvent.Session.Event.Application.Execution.ExceptionInfo) obj;
            if (this.type.equals(aVar.getType())) {
                String str = this.reason;
                // reason is nullable: two nulls match, and a null on only one side fails the
                // comparison; causedBy below follows the same rule.
                if (str == null ? aVar.getReason() == null : str.equals(aVar.getReason())) {
                    if (this.frames.equals(aVar.getFrames())) {
                        ReportEvent.Session.Event.Application.Execution.ExceptionInfo aVar2 = this.causedBy;
                        if (aVar2 == null ? aVar.getCausedBy() == null : aVar2.equals(aVar.getCausedBy())) {
                            if (this.overflowCount == aVar.getOverflowCount()) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    public final int hashCode() {
        // Each field hash is XOR-ed into the running value, which is then multiplied by 1000003; a
        // null reason or causedBy contributes 0.
        int hashCode = (this.type.hashCode() ^ 1000003) * 1000003;
        String str = this.reason;
        int i = 0;
        int hashCode2 = (((hashCode ^ (str == null ? 0 : str.hashCode())) * 1000003) ^ this.frames.hashCode()) * 1000003;
        ReportEvent.Session.Event.Application.Execution.ExceptionInfo aVar = this.causedBy;
        if (aVar != null) {
            i = aVar.hashCode();
        }
        return ((hashCode2 ^ i) * 1000003) ^ this.overflowCount;
    }
}
