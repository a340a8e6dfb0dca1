/*
 * Pairs each job from owner with the request at the same index; more jobs than requests throws
 * IndexOutOfBoundsException.
 */
package unnamed

import android.hardware.camera2.CaptureRequest

internal class SequentialRequestContinuation(
    private val owner: suspend () -> Iterable<Job2>,
    private val requests: ArrayList<CaptureRequest>,
) {
    suspend operator fun invoke() {
        owner().forEachIndexed { index, job ->
            RequestDispatcher.propagate(job, requests[index])
        }
    }
}
