package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.datastore.core.SingleProcessCoordinator", f = "SingleProcessCoordinator.kt", l = 50, m = "tryLock")
public final class TryLockContinuation<T> extends ContinuationImpl {
    public SuspendLock lock;
    public boolean locked;
    public Object result;
    public int label;
    public final SingleProcessCoordinator coordinator;

    public TryLockContinuation(SingleProcessCoordinator coordinator, ContinuationImpl continuation) {
        super(continuation);
        this.coordinator = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this frame as resuming rather than a new call.
        this.label |= Integer.MIN_VALUE;
        return this.coordinator.tryLock(null, this);
    }
}
