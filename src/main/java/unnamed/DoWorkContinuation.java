/*
 * Continuation object for SendLogsWorker.doWork. invokeSuspend saves the value it is resumed with
 * and calls doWork again, passing itself. The fields entries, pendingEntries and logDao hold
 * doWork's local state between suspension points.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import ru.syredex.android.common.utils.SendLogsWorker;

@DebugMetadata(c = "ru.syredex.android.common.utils.SendLogsWorker", f = "SendLogsWorker.kt", l = {18, 16, 21, 22}, m = "doWork", v = 2)
public final class DoWorkContinuation extends ContinuationImpl {
    public LogEntity[] entries;
    public LogEntity[] pendingEntries;
    public LogDao logDao;
    public int label;
    public Object result;
    public final SendLogsWorker worker;

    public DoWorkContinuation(SendLogsWorker sendLogsWorker, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.worker = sendLogsWorker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks to doWork that it is resuming this continuation rather than being
        // called fresh.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
