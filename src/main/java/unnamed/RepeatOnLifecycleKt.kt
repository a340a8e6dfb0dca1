/*
 * Suspends until the lifecycle reaches STARTED, returning at once if it already has, by waiting
 * for an ON_START event from a temporary observer.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

public suspend fun Lifecycle.repeatWhileStarted() {
    if (currentState.isAtLeast(Lifecycle.State.STARTED)) return
    var observer: LifecycleObserver? = null
    try {
        suspendCancellableCoroutine<Unit> { continuation ->
            val startObserver = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_START) {
                    continuation.resume(Unit)
                }
            }
            // Stored before addObserver, so the finally block can reach it even if the wait is
            // cancelled.
            observer = startObserver
            addObserver(startObserver)
        }
    } finally {
        // The observer is removed whether the wait completed or failed
        observer?.let { removeObserver(it) }
    }
}
