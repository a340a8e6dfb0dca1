/*
 * Carries one partial capture result from a camera2 capture session, so that the wrapper's
 * delegate can be told of capture progress on whichever thread runs this Runnable.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;

public final class CaptureProgressRunnable implements Runnable {
    public final Camera2Controller.CaptureCallbackWrapper callback;
    public final CameraCaptureSession session;
    public final CaptureRequest request;
    public final CaptureResult partialResult;

    public CaptureProgressRunnable(Camera2Controller.CaptureCallbackWrapper callbackWrapper, CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, CaptureResult captureResult) {
        this.callback = callbackWrapper;
        this.session = cameraCaptureSession;
        this.request = captureRequest;
        this.partialResult = captureResult;
    }

    @Override
    public final void run() {
        CaptureResult captureResult = this.partialResult;
        // Forwards the session, request and partial result unchanged to the delegate's
        // onCaptureProgressed.
        this.callback.delegate.onCaptureProgressed(this.session, this.request, captureResult);
    }
}
