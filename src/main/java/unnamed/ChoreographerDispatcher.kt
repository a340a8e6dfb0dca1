/*
 * Suspends a coroutine until a frame of the given Choreographer and runs onFrame for it. Waiters
 * on the registry's own choreographer are queued under its lock; any other choreographer gets its
 * own frame callback.
 */
package unnamed

import android.view.Choreographer
import kotlinx.coroutines.suspendCancellableCoroutine

class ChoreographerDispatcher(
    val choreographer: Choreographer,
    val listenerRegistry: ListenerRegistry2
) : FrameClock {

    override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R =
        suspendCancellableCoroutine { co ->
            val frameContinuation = FrameContinuation(co, this@ChoreographerDispatcher, onFrame)
            // The scheduled flag limits the shared callback to one post while waiters queue up;
            // cancellation removes the waiter under the same lock.
            if (listenerRegistry.choreographer == choreographer) {
                with(listenerRegistry) {
                    synchronized(lock) {
                        pending += frameContinuation
                        if (!scheduled) {
                            scheduled = true
                            choreographer.postFrameCallback(callback)
                        }
                    }
                }
                co.invokeOnCancellation {
                    synchronized(listenerRegistry.lock) {
                        listenerRegistry.pending -= frameContinuation
                    }
                }
            } else {
                // The continuation itself is posted, and removed again on cancellation.
                choreographer.postFrameCallback(frameContinuation)
                co.invokeOnCancellation {
                    choreographer.removeFrameCallback(frameContinuation)
                }
            }
        }
}
