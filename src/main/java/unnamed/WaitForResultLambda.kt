/*
 * Suspends the caller until pipeline.result completes, returning its awaited value.
 */
package unnamed

internal class WaitForResultLambda(
  private val pipeline: CaptureResultListener,
) {
    suspend operator fun invoke(): Any? {
        return pipeline.result.await()
    }
}
