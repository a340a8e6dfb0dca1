/*
 * Immutable thread entry for a report, holding a thread name, an importance value and a list of
 * frames, with value equality against any ThreadEntry.
 */
package unnamed;

import java.util.List;

public final class ThreadInfo extends Report.Session.ReportEvent.Application.Execution.ThreadEntry {
    public final String name;
    public final int importance;
    public final List<Report.Session.ReportEvent.Application.Execution.ThreadEntry.FrameEntry> frames;

    /**
     * Arguments arrive as importance, name, frames, an order different from the fields. name and
     * frames must be non-null because equals and hashCode dereference them.
     */
    public ThreadInfo(int i, String str, List list) {
        this.name = str;
        this.importance = i;
        this.frames = list;
    }

    public ThreadInfo() {
        throw null;
    }

    @Override // unnamed.Report.Session.ReportEvent.Application.Execution.ThreadEntry
    public final List<Report.Session.ReportEvent.Application.Execution.ThreadEntry.FrameEntry> getFrames() {
        return this.frames;
    }

    @Override // unnamed.Report.Session.ReportEvent.Application.Execution.ThreadEntry
    public final int getImportance() {
        return this.importance;
    }

    @Override // unnamed.Report.Session.ReportEvent.Application.Execution.ThreadEntry
    public final String getName() {
        return this.name;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj != this) {
            // Comparison goes through the ThreadEntry getters, so any implementation with an equal
            // name, importance and frame list matches; the frame lists compare element by element
            // under List.equals.
            if (obj instanceof Report.Session.ReportEvent.Application.Execution.ThreadEntry) {
                Report.Session.ReportEvent.Application.Execution.ThreadEntry other = (Report.Session.ReportEvent.Application.Execution.ThreadEntry) obj;
                if (this.name.equals(other.getName()) && this.importance == other.getImportance() && this.frames.equals(other.getFrames())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Chains the three fields with XOR and the multiplier 1000003 in the same order equals
        // checks them, so equal entries hash alike.
        return ((((this.name.hashCode() ^ 1000003) * 1000003) ^ this.importance) * 1000003) ^ this.frames.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Thread{name=" + this.name + ", importance=" + this.importance + ", frames=" + this.frames + "}";
    }
}
