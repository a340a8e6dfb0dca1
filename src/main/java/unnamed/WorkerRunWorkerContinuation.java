/*
 * Continuation state for a suspended runWorker call on the stored wrapper. invokeSuspend saves the
 * resumed value, marks label as resumed and calls runWorker again with this object, so the call
 * continues where it stopped.
 */
package unnamed;

@CoroutineDebugInfo(c = "androidx.work.impl.WorkerWrapper", f = "WorkerWrapper.kt", l = {296}, m = "runWorker")
public final class WorkerRunWorkerContinuation extends CoroutineContinuation {
    public Object result;
    public int label;
    public final WorkerWrapper wrapper;

    public WorkerRunWorkerContinuation(WorkerWrapper workerWrapper, CoroutineContinuation completion) {
        super(completion);
        this.wrapper = workerWrapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return WorkerWrapper.runWorker(this.wrapper, this);
    }
}
