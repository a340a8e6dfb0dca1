/*
 * Continuation state for the suspending torchAsFlashCapture in CapturePipelineImpl. Its fields
 * hold locals across suspension points, and invokeSuspend passes this object back into that method
 * when the coroutine resumes.
 */
package unnamed;

import java.util.List;

@SuspendDebugInfo(c = "androidx.camera.camera2.impl.CapturePipelineImpl", f = "CapturePipeline.kt", l = {330, 331, 341}, m = "torchAsFlashCapture", v = 1)
public final class TorchFlashCaptureContinuation extends ContinuationBase {
    public List candidates;
    public int index;
    public final CapturePipelineImpl pipeline;
    public Object result;
    public int stateBits;
    public CapturePipelineImpl.Step stateRef;

    public TorchFlashCaptureContinuation(CapturePipelineImpl capturePipelineImpl, ContinuationBase continuation) {
        super(continuation);
        this.pipeline = capturePipelineImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of stateBits before handing this continuation back to the pipeline
        // method, which finds the resumed value in result.
        this.stateBits |= 0x80000000;
        return this.pipeline.torchAsFlashCapture(null, 0, 0, null, this);
    }
}
