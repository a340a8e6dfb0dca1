/*
 * Runs a SuspendAction while holding a StateMutex. execute acquires the mutex, runs the work
 * interruptibly and releases the mutex in finally, even when the work throws or is cancelled.
 * Factory builds one executor per request from that request's source, and every executor it builds
 * shares the factory's mutex and handler.
 */
package unnamed

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runInterruptible

class LockedExecutor(
    val upstream: SourceProvider,
    val requestContext: ExecutionContext,
    val mutex: StateMutex,
    val handler: Handler2
) : SuspendAction {
    override suspend fun execute(): DecodeResult {
        mutex.acquire()
        try {
            // runInterruptible runs the blocking block on the current thread and turns coroutine
            // cancellation into a thread interrupt.
            return runInterruptible(EmptyCoroutineContext, LockedExecutorBlock(0, this))
        } finally {
            mutex.release()
        }
    }

    class Factory(
        val mutex: StateMutex,
        val handler: Handler2
    ) : SuspendAction.Factory {
        override fun create(request: Request2, context: ExecutionContext): SuspendAction {
            return LockedExecutor(request.source, context, mutex, handler)
        }
    }

    // Keeps the exception of a failed read before passing it on.
    class ErrorCapturingSource(
        delegate: ByteSource2
    ) : rh4(delegate) {
        /**
         * Holds the last exception thrown by l1: null until a read fails, and never reset
         * afterward.
         */
        var error: Exception? = null

        override fun l1(
            sink: Context2,
            byteCount: Long
        ): Long  {
            try {
                return super.l1(sink, byteCount)
            } catch (e: Exception) {
                error = e
                throw e
            }
        }
    }
}
