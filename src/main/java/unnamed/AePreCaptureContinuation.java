/*
 * Continuation object for CapturePipelineImpl.aePreCaptureApplyCapture. invokeSuspend stores the
 * value it is resumed with, flags label, and calls that method again with this object as its last
 * argument.
 */
package unnamed;

import java.util.List;

@vm2(c = "androidx.camera.camera2.impl.CapturePipelineImpl", f = "CapturePipeline.kt", l = {887, 494, 499}, m = "aePreCaptureApplyCapture", v = 1)
public final class AePreCaptureContinuation extends ContinuationBase {
    public CapturePipelineImpl L$0;
    public CapturePipelineImpl.a L$1;
    public AutoCloseable L$2;
    public List L$3;
    public int I$0;
    public long J$0;
    public Object result;
    public int label;
    public final CapturePipelineImpl this$0;

    public AePreCaptureContinuation(CapturePipelineImpl capturePipelineImpl, ContinuationBase completion) {
        super(completion);
        this.this$0 = capturePipelineImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit and keeps the low bits, so a label of 2 becomes 2 | 0x80000000.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.aePreCaptureApplyCapture(null, 0L, 0, null, this);
    }
}
