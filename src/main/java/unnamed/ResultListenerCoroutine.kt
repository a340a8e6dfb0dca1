/*
 * Suspends until the capture's job finishes, then emits that capture on the owner's result flow.
 */
package unnamed

internal class ResultListenerCoroutine(private val pipeline: PendingCapture, private val owner: CaptureResultOwner) {

    suspend fun await() {
        pipeline.job.join()
        owner.resultFlow.emit(pipeline)
    }
}
