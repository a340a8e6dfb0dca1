/*
 * Continuation for a suspended CameraStateOwner.updateAsync call: it keeps a PendingUpdate across
 * suspension. On resume it stores the result and calls updateAsync again with null arguments and
 * itself, so the call picks up from its saved label.
 */
package unnamed;

@CoroutineDebugInfo(c = "androidx.camera.camera2.impl.UseCaseCameraState", f = "UseCaseCameraState.kt", l = 150, m = "updateAsync-Tp9XwKQ", v = 1)
public final class UpdateAsyncContinuation extends ContinuationImpl {
    public PendingUpdate L$0;
    public Object result;
    public int label;
    public final CameraStateOwner owner;

    public UpdateAsyncContinuation(CameraStateOwner cameraStateOwner, ContinuationImpl completion) {
        super(completion);
        this.owner = cameraStateOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks this continuation as resumed before re-entering the suspend function.
        this.label |= 0x80000000;
        return owner.updateAsync(null, null, null, null, null, this);
    }
}
