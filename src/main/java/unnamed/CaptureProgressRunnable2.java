/*
 * Carries one camera2 onCaptureProgressed callback so that it can run later, possibly on another
 * thread. The constructor captures the session, request and partial result, and run forwards all
 * three unchanged to the wrapper's delegate.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;

public final class CaptureProgressRunnable2 implements Runnable {
    public final Camera2Controller.CaptureCallbackWrapper callback;
    public final CameraCaptureSession session;
    public final CaptureRequest request;
    /**
     * Partial result as delivered to the progress callback; it is forwarded without being
     * inspected.
     */
    public final CaptureResult result;

    public CaptureProgressRunnable2(Camera2Controller.CaptureCallbackWrapper captureCallbackWrapper, CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, CaptureResult captureResult) {
        this.callback = captureCallbackWrapper;
        this.session = cameraCaptureSession;
        this.request = captureRequest;
        this.result = captureResult;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CaptureResult captureResult = this.result;
        Camera2Controller.CaptureCallbackWrapper captureCallbackWrapper = this.callback;
        captureCallbackWrapper.delegate.onCaptureProgressed(this.session, this.request, captureResult);
    }
}
