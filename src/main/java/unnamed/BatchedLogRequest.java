/*
 * A LogRequest that wraps a list of log events. The list is stored as given, not copied, so later
 * changes to it show through getLogRequests, equals and hashCode.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class BatchedLogRequest extends LogRequest {

    public final ArrayList logRequests;

    public BatchedLogRequest(ArrayList logRequests) {
        this.logRequests = logRequests;
    }

    @Override
    public final List<LogEvent> getLogRequests() {
        return logRequests;
    }

    @Override
    public final String toString() {
        return "BatchedLogRequest{"
                + "logRequests=" + logRequests
                + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any LogRequest whose getLogRequests list is equal counts as equal, not only another
        // BatchedLogRequest.
        if (o instanceof LogRequest) {
            LogRequest that = (LogRequest) o;
            return (this.logRequests.equals(that.getLogRequests()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = 1;
        // The seed 1 is multiplied by 1000003 and then XORed with the list's hash; an empty
        // ArrayList hashes to 1, giving 1000002.
        h *= 1000003;
        h ^= this.logRequests.hashCode();
        return h;
    }

}
