/*
 * Continuation for outer.torchApplyCapture. The constructor keeps the pipeline as outer and passes
 * the caller's continuation on as completion.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "androidx.camera.camera2.impl.CapturePipelineImpl",
        f = "CapturePipeline.kt",
        l = {408, 895, 416, 421, 436, 440},
        m = "torchApplyCapture",
        v = 1
)
public final class TorchApplyCaptureContinuation extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public final CapturePipelineImpl outer;
    public CapturePipelineImpl torchState;
    public List captureStages;
    public CapturePipelineImpl.CaptureStage stageCallback;
    public int phase;
    public boolean isTorchOn;
    public AutoCloseable closeable;
    public long startTimeNanos;
    public int captureIndex;
    public int retryCount;

    public TorchApplyCaptureContinuation(CapturePipelineImpl pipeline, ContinuationImpl completion) {
        super(completion);
        // outer is the only field set at construction; the other fields start at their defaults.
        this.outer = pipeline;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit of labelBits, then re-enters torchApplyCapture with null, zero
        // and false arguments and this object, returning its result.
        this.labelBits |= Integer.MIN_VALUE;
        return this.outer.torchApplyCapture(null, 0, 0L, null, false, this);
    }
}
