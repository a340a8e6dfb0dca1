/*
 * Continuation that carries CapturePipelineImpl.unlockAf's state across suspensions in its result,
 * label, lock and startTime fields.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.camera.camera2.impl.CapturePipelineImpl", f = "CapturePipeline.kt", l = {871, 648, 649}, m = "unlockAf", v = 1)
public final class UnlockAfContinuation extends ContinuationImpl {
    public AutoCloseable lock;
    public Object result;
    public final CapturePipelineImpl pipeline;
    public int label;
    public long startTime;

    public UnlockAfContinuation(CapturePipelineImpl capturePipelineImpl, ContinuationImpl continuation) {
        super(continuation);
        this.pipeline = capturePipelineImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value, sets label's sign bit, then re-enters unlockAf with this
        // object as its continuation and 0L as its second argument.
        this.label |= Integer.MIN_VALUE;
        return CapturePipelineImpl.unlockAf(this.pipeline, 0L, this);
    }
}
