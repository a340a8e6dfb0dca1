/*
 * Holds the suspended state of BatchCollector.processingLoop: invokeSuspend records the resume
 * value, sets the sign bit of label and re-enters the static loop with the captured queue and
 * itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.camera.camera2.pipe.core.ProcessingQueue", f = "ProcessingQueue.kt", l = {102, 117}, m = "processingLoop", v = 1)
public final class ProcessingLoopContinuation extends ContinuationImpl {
    // An int slot kept across suspensions; this class never reads or writes it.
    public int savedInt;
    public Object result;
    public int label;
    public final BatchCollector<Object> queue;

    public ProcessingLoopContinuation(BatchCollector batchCollector, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.queue = batchCollector;
    }

    @Override // unnamed.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BatchCollector.processingLoop(this.queue, this);
    }
}
