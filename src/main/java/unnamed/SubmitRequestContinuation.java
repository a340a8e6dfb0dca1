/*
 * Holds the state of StillCaptureRequestControl.submitRequest between suspensions: label, result,
 * request and session live on this object, and owner is the control instance. invokeSuspend stores
 * the resumed value and re-enters submitRequest with this continuation.
 */
package unnamed;

@CoroutineDebugInfo(c = "androidx.camera.camera2.impl.StillCaptureRequestControl", f = "StillCaptureRequestControl.kt", l = 144, m = "submitRequest", v = 1)
public final class SubmitRequestContinuation extends ContinuationBase {
    public Object result;
    public int label;

    public StillCaptureRequestControl.CaptureRequest request;

    public CaptureSession session;
    public final StillCaptureRequestControl owner;

    public SubmitRequestContinuation(StillCaptureRequestControl control, ContinuationBase continuation) {
        super(continuation);
        this.owner = control;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, leaving label's other bits
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return StillCaptureRequestControl.submitRequest(this.owner, null, null, this);
    }
}
