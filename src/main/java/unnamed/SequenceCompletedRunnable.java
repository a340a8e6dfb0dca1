package unnamed;

import android.hardware.camera2.CameraCaptureSession;

/**
 * Defers a capture-sequence completion to the wrapped callback as a Runnable.
 */
public final class SequenceCompletedRunnable implements Runnable {

    public final long sequenceId;
    public final Camera2Controller.CaptureCallbackWrapper callback;
    public final CameraCaptureSession session;

    public SequenceCompletedRunnable(Camera2Controller.CaptureCallbackWrapper callbackWrapper, CameraCaptureSession session, long sequenceId) {
        this.callback = callbackWrapper;
        this.session = session;
        this.sequenceId = sequenceId;
    }

    @Override
    public void run() {
        // In the platform signature the int argument is the sequence id and the long is the frame
        // number. Here the sequenceId field fills the int and -1 fills the long.
        callback.wrapped.onCaptureSequenceCompleted(session, (int) sequenceId, -1);
    }
}
