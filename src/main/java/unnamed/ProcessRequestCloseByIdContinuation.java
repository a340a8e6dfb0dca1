/*
 * Carries the suspended state of processRequestCloseById on the manager: the request, camera id,
 * last result and a state label. On resumption it stores the result and calls that method again
 * with this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.camera.camera2.pipe.compat.PruningCamera2DeviceManager", f = "Camera2DeviceManager.kt", l = {478, 485}, m = "processRequestCloseById", v = 1)
public final class ProcessRequestCloseByIdContinuation extends ContinuationImpl {
    public final DeviceManager manager;
    public DeviceRequest request;
    public String cameraId;
    public Object result;
    public int label;

    public ProcessRequestCloseByIdContinuation(DeviceManager manager, ContinuationImpl completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label flags a resumption.
        this.label |= Integer.MIN_VALUE;
        return manager.processRequestCloseById(null, this);
    }

}
