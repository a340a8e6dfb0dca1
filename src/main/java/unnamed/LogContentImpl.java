/*
 * Immutable value holding the text of one log entry of a crash report event, with equality and
 * hashing based only on that text.
 */
package unnamed;

public final class LogContentImpl extends CrashReport.Session.Event.Log {
    public final String content;

    public LogContentImpl(String str) {
        this.content = str;
    }

    @Override
    public final String getContent() {
        return this.content;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CrashReport.Session.Event.Log)) {
            return false;
        }
        // Equal to any Log with the same content, not just this class. Content must be non-null,
        // or this call throws.
        return this.content.equals(((CrashReport.Session.Event.Log) obj).getContent());
    }

    @Override
    public final int hashCode() {
        // The hash depends only on content, which keeps it consistent with equals.
        return this.content.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "Log{content=" + this.content + "}";
    }
}
