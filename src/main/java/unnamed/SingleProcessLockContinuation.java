/*
 * Keeps SingleProcessCoordinator.lock's state across suspension. The mutex and a saved value wait
 * here while lock is suspended. invokeSuspend stores the resumed result and re-enters lock with
 * this object, so lock can continue from where it paused.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: SingleProcessCoordinator.kt */
@DebugMetadata(c = "androidx.datastore.core.SingleProcessCoordinator", f = "SingleProcessCoordinator.kt", l = {66, 41}, m = "lock")
public final class SingleProcessLockContinuation<T> extends ContinuationImpl {
    // Kept here because it is still needed after the suspension point.
    public CoordinatorLock mutex;
    public Object lockValue;
    public Object result;
    public final SingleProcessCoordinator this$0;

    public int suspendState = 0;

    public SingleProcessLockContinuation(SingleProcessCoordinator singleProcessCoordinator, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = singleProcessCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the next entry into lock as a resume of this continuation, not a new
        // call.
        this.suspendState |= Integer.MIN_VALUE;
        return this.this$0.lock(null, this);
    }
}
