/*
 * State holder for a suspended withLease call on the stored lock. It keeps the resumed result and
 * the label, and on resume re-enters withLease with itself so the call continues where it stopped.
 */
package unnamed;

@CoroutineDebugInfo(c = "androidx.camera.camera2.pipe.internal.GraphSessionLock", f = "GraphSessionLock.kt", l = {98}, m = "use", v = 1)
public final class GraphSessionLockContinuation<T> extends CoroutineContinuation {
    public LockHandle lockHandle;
    public Object result;
    public int label;
    public final CoroutineRunner3 lock;

    public GraphSessionLockContinuation(CoroutineRunner3 coroutineRunner3, CoroutineContinuation completion) {
        super(completion);
        this.lock = coroutineRunner3;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks this call as a resumption rather than a fresh start.
        this.label |= 0x80000000;
        return CoroutineRunner3.withLease(this.lock, null, null, this);
    }
}
