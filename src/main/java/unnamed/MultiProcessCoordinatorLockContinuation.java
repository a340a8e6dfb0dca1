/*
 * Continuation state for the coordinator's suspending lock call, holding saved locals, the last
 * result and the resume label.
 */
package unnamed;

@CoroutineDebugInfo(c = "androidx.datastore.core.MultiProcessCoordinator", f = "MultiProcessCoordinator.android.kt", l = {211, 47, 48}, m = "lock")
public final class MultiProcessCoordinatorLockContinuation<T> extends BaseContinuation {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object result;
    public int label;
    public final ProcessCoordinator this$0;

    public MultiProcessCoordinatorLockContinuation(ProcessCoordinator coordinator, BaseContinuation completion) {
        super(completion);
        this.this$0 = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit of label marks a resumption, so lock re-enters with this
        // continuation instead of starting over; null is passed as the first argument.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.lock(null, this);
    }
}
