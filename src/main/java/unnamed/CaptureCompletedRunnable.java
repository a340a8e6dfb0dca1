/*
 * Captures the session, request and result of a completed capture so that the delegate's
 * onCaptureCompleted call can be posted and run later as a Runnable.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

public final class CaptureCompletedRunnable implements Runnable {
    public final Camera2Controller.CaptureCallbackWrapper callback;
    public final CameraCaptureSession session;
    public final CaptureRequest request;
    public final TotalCaptureResult result;

    public CaptureCompletedRunnable(Camera2Controller.CaptureCallbackWrapper callback, CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        this.callback = callback;
        this.session = session;
        this.request = request;
        this.result = result;
    }

    @Override
    public void run() {
        TotalCaptureResult result = this.result;
        // Forwards exactly the three values captured at construction; nothing is read again from
        // the camera at run time.
        callback.delegate.onCaptureCompleted(session, request, result);
    }
}
