/*
 * Bundles the camera, capture and worker scopes, executors and dispatchers with a lazily built
 * Handler and a lazily built secondary value. runBlockingCheckedOrNull blocks the calling thread
 * on the camera dispatcher while the block runs in the capture scope. It returns null on timeout
 * or when the waiting thread is interrupted.
 */
package unnamed

import android.os.Handler
import android.util.Log
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

class CameraThreads(
    val cameraScope: CoroutineScope,
    val captureScope: CoroutineScope,
    val cameraExecutor: Executor,
    val cameraDispatcher: CoroutineDispatcher,
    val captureExecutor: Executor,
    val captureDispatcher: CoroutineDispatcher,
    val workerExecutor: Executor,
    val workerDispatcher: CoroutineDispatcher,
    handlerFactory: () -> Any?,
    secondaryProvider: SecondaryProvider
) {
    val lazyHandler: Lazy<Handler> = lazy(HandlerInitializer(2, handlerFactory))
    val secondaryValue: Lazy<Any?> = lazy(SecondaryInitializer(1, secondaryProvider))

    fun <T> runBlockingCheckedOrNull(
        timeoutMs: Long,
        block: suspend () -> T
    ): T? {
        return try {
            runBlocking(
                cameraDispatcher
            ) {
                // The block runs as a child of captureScope, not of this runBlocking, so a timeout
                // ends only the wait and leaves the block running.
                val deferred = captureScope.async(captureDispatcher) {
                    block()
                }

                // A block that itself returns null gives the same result as a timeout.
                withTimeoutOrNull(timeoutMs) {
                    deferred.await()
                }
            }
        } catch (e: InterruptedException) {
            Log.i("CXCP", "runBlockingCheckedOrNull cancelled by thread interruption", e)
            null
        }
    }

    fun getHandler(): Handler {
        return lazyHandler.value
    }
}
