/*
 * Runnable that captures a camera capture session, a request, a timestamp and a frame number. When
 * run, it passes them unchanged to callbacks.a.onReadoutStarted, so the notification can be handed
 * to whatever runs it.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

public final class ReadoutRunnable implements Runnable {
	public final zf1.a callbacks;
	public final CameraCaptureSession session;
	public final CaptureRequest request;
	public final long timestamp;
	public final long frameNumber;

	public ReadoutRunnable(zf1.a callbacks, CameraCaptureSession session, CaptureRequest request, long timestamp, long frameNumber) {
		this.callbacks = callbacks;
		this.session = session;
		this.request = request;
		this.timestamp = timestamp;
		this.frameNumber = frameNumber;
	}

	@Override
	public final void run() {
		callbacks.a.onReadoutStarted(session, request, timestamp, frameNumber);
	}
}
