package unnamed

import android.util.Log
import kotlinx.coroutines.sync.withLock

/**
 * Issues the capture request on the control's use case camera when it is ready.
 * Otherwise the request is added to [StillCaptureRequestControl.pendingSessions]
 * so it can be retried with a future use case camera.
 *
 * @param captureRequest the capture request.
 */
internal class StillCaptureIssueJob(
    private val captureRequest: ArrayList<Request>,
    private val sequenceId: Int,
    private val captureMode: Int,
    private val captureResult: DeferredValue,
    private val control: StillCaptureRequestControl,
) {

    suspend fun run() {
        val captureSession = StillCaptureRequestControl.CaptureSession(
            captureRequest = captureRequest,
            sequenceId = sequenceId,
            captureMode = captureMode,
            captureResult = captureResult,
        )

        val useCaseCamera = control.useCaseCamera

        // A camera that exists but is not ready is handled like a missing one, so the session is
        // parked instead of issued.
        if (useCaseCamera == null || !useCaseCamera.isReady()) {
            // Pending sessions are only added under the control's mutex, so they can be retried
            // with a later use case camera.
            control.mutex.withLock { control.pendingSessions.add(captureSession) }
            if (CameraLogs.isEnabled(Log.DEBUG, "CXCP")) {
                Log.d(
                    "CXCP",
                    "StillCaptureRequestControl: useCaseCamera is null, $captureSession will be retried with a future UseCaseCamera"
                )
            }
        } else {
            val job = control.issueCaptureRequest(captureSession, useCaseCamera)

            // The job always leaves processingJobs when it finishes. The session fails only when
            // the job ends with an exception, including cancellation.
            job.invokeOnCompletion { exception ->
                control.processingJobs.remove(job)

                if (exception != null) {
                    w { "$control: $captureSession attempt to capture image is cancelled with exception $exception" }
                    captureSession.onSessionFailed()
                }
            }
        }
    }
}
