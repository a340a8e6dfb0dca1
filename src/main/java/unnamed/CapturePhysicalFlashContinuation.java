/*
 * Holds the suspended state of CapturePipelineImpl.isPhysicalFlashRequired so the call can resume.
 * invokeSuspend stores the result, sets the sign bit of label and calls the method again with this
 * object.
 */
package unnamed;

@ContinuationMetadata(c = "androidx.camera.camera2.impl.CapturePipelineImpl", f = "CapturePipeline.kt", l = 772, m = "isPhysicalFlashRequired", v = 1)
public final class CapturePhysicalFlashContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final CapturePipelineImpl this$0;

    public CapturePhysicalFlashContinuation(CapturePipelineImpl capturePipelineImpl, ContinuationBase continuation) {
        super(continuation);
        this.this$0 = capturePipelineImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.isPhysicalFlashRequired(0, this);
    }
}
