/*
 * Once a ready pending request exists, drains every queued capture session under the mutex, starts
 * processing for each one and attaches a completion callback to that job.
 */
package unnamed

import kotlinx.coroutines.sync.withLock

private suspend fun StillCaptureRequestControl.trySubmitPendingRequests() {
    val request = pendingRequest ?: return
    if (!request.isReady()) return

    mutex.withLock {
        while (pendingSessions.isNotEmpty()) {
            val captureSession = pendingSessions.poll() ?: continue

            val job = processSession(captureSession, request)

            job.invokeOnCompletion {
                onSessionCompleted(job, captureSession, request)
            }
        }
    }
}
