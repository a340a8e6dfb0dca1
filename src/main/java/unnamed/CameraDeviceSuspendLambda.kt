/*
 * Suspend callable that ignores its argument and calls pk1.i on the stored captureSessionState.
 */
package unnamed

class CameraDeviceSuspendLambda(
    val captureSessionState: pk1
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        pk1.i(captureSessionState)
    }
}
