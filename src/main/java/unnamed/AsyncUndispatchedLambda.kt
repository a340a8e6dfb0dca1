package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job

/**
 * Invokes [block] directly in this scope once its context is known to carry a job.
 */
private suspend fun <T> CoroutineScope.asyncUndispatched(
    block: suspend CoroutineScope.() -> T
): T {
    // This throws IllegalStateException when the context carries no Job.
    coroutineContext.job

    return block(this)
}
