/*
 * Continuation state for the suspend function updateCameraStateAsync. It keeps the resumed result
 * and re-enters that function, which reads label to find where to continue.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.camera.camera2.impl.UseCaseCameraRequestControlImpl", f = "UseCaseCameraRequestControl.kt", l = {638}, m = "updateCameraStateAsync", v = 1)
public final class UpdateCameraStateContinuation extends ContinuationImpl {
    public Object result;
    public final UseCaseCameraRequestControlImpl this$0;
    public int label;

    public UpdateCameraStateContinuation(UseCaseCameraRequestControlImpl useCaseCameraRequestControlImpl, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = useCaseCameraRequestControlImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resumption, so updateCameraStateAsync
        // can tell it apart from a fresh call and reuse this continuation.
        this.label |= Integer.MIN_VALUE;
        DeferredValue deferredValue = UseCaseCameraRequestControlImpl.deferredState;
        return this.this$0.updateCameraStateAsync(null, null, this);
    }
}
