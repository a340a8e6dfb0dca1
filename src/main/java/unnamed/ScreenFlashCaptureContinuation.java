/*
 * Coroutine continuation for CapturePipelineImpl.screenFlashCapture. Its fields keep that
 * function's pipeline, list and label across a suspension. On resume it stores the result and
 * calls the function again with itself, so the function can continue from the saved point.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.camera.camera2.impl.CapturePipelineImpl", f = "CapturePipeline.kt", l = {528}, m = "screenFlashCapture", v = 1)
public final class ScreenFlashCaptureContinuation extends ContinuationImpl {
    public Object result;
    public final CapturePipelineImpl capturePipeline;
    public int flags;
    // Records the suspension point at which screenFlashCapture resumes.
    public int label;
    public CapturePipelineImpl.Pipeline savedPipeline;
    public CapturePipelineImpl savedPipelineImpl;
    public List pipelineList;

    public ScreenFlashCaptureContinuation(CapturePipelineImpl capturePipelineImpl, ContinuationImpl continuation) {
        super(continuation);
        this.capturePipeline = capturePipelineImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit in flags tells screenFlashCapture that this continuation is
        // resuming, so it reads its state from the saved fields.
        this.flags |= Integer.MIN_VALUE;
        return this.capturePipeline.screenFlashCapture(null, 0, null, this);
    }
}
