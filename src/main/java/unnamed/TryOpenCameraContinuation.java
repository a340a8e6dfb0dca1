/*
 * Coroutine continuation for tryOpenCamera; its fields keep that function's arguments and locals
 * across its two suspension points. On resume, invokeSuspend stores the result and sets the sign
 * bit of labelBits to mark the object as resuming. It then calls tryOpenCamera again with this
 * continuation, from which that function restores its state.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.camera.camera2.pipe.compat.CameraStateOpener", f = "RetryingCameraStateOpener.kt", l = {236, 275}, m = "tryOpenCamera-7pD7j80$camera_camera2_pipe", v = 1)
public final class TryOpenCameraContinuation extends ContinuationImpl {
    public String cameraId;
    public j81 cameraConfig;
    public RetryPolicy retryPolicy;
    public int attempt;
    public long timeoutMillis;
    public Object result;
    public int labelBits;
    public final CameraOpenerImpl opener;

    public TryOpenCameraContinuation(CameraOpenerImpl cameraOpenerImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.opener = cameraOpenerImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.opener.tryOpenCamera(null, 0, 0L, null, null, this);
    }
}
