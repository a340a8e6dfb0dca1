/*
 * Job node that resumes a waiting continuation with Unit when onCancel fires, whatever Throwable
 * it receives, so the waiter continues normally instead of receiving an exception.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

public final class ContinuationCallback2 extends JobDisposableNode {
    public final CancellableContinuation continuation;

    public ContinuationCallback2(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final boolean isFinished() {
        return false;
    }

    @Override
    public final void onCancel(Throwable e) {
        ResultHolder.Factory factory = ResultHolder.INSTANCE;
        Unit unit = Unit.INSTANCE;
        this.continuation.resumeWith(unit);
    }
}
