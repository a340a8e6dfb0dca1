/*
 * Holds the suspended state of getExclusiveFileLockWithRetryIfDeadlock: the saved lock position
 * and stream, the last resumed result, and the label of the point to continue from.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;

@CoroutineDebugInfo(c = "androidx.datastore.core.MultiProcessCoordinator$Companion", f = "MultiProcessCoordinator.android.kt", l = {182}, m = "getExclusiveFileLockWithRetryIfDeadlock")
public final class ExclusiveLockRetryContinuation extends sa2 {
    public long lockPosition;
    public FileOutputStream lockStream;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) throws IOException {
        this.result = obj;
        // Setting the sign bit marks the label, so the resumed call can tell it is re-entering
        // with this continuation.
        this.label |= Integer.MIN_VALUE;
        return FileLockCoordinator.Companion.getExclusiveFileLockWithRetryIfDeadlock(null, this);
    }

    public ExclusiveLockRetryContinuation(qa2 continuation) {
        super(continuation);
    }
}
