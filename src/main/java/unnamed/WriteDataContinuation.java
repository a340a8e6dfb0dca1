/*
 * Continuation that lets the scope's suspending writeData resume: it keeps the resumed result and
 * a state label, and resuming re-enters writeData with itself.
 */
package unnamed;

import java.io.FileOutputStream;

@DebugInfo(c = "androidx.datastore.core.FileWriteScope", f = "FileStorage.kt", l = 201, m = "writeData")
public final class WriteDataContinuation extends CoroutineContinuation {
    public FileOutputStream outputStream;
    public FileOutputStream resourceStream;
    public Object result;
    public int label;
    public final SyncedFileScope<Object> scope;

    public WriteDataContinuation(final SyncedFileScope scope, final CoroutineContinuation continuation) {
        super(continuation);
        this.scope = scope;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit flags this call as a resumption for writeData.
        this.label |= Integer.MIN_VALUE;
        return this.scope.writeData(null, this);
    }
}
