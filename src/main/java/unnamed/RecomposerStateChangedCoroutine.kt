/*
 * Coroutine body started on lifecycle creation. It attaches the recomposer only when stateFlow
 * holds a value, then runs the recompose loop in the recomposer's context with a frame clock taken
 * from the calling coroutine. However the loop ends, the observer is removed from the lifecycle.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope

internal class RecomposerStateChangedCoroutine(
    private val stateFlow: ValueRef<StateFlowHolder>,
    private val recomposer: RecomposeRunner,
    private val lifecycleOwner: LifecycleOwner,
    private val observer: WindowRecomposerLifecycleObserver
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (stateFlow.value != null) {
            RecomposerSupport.attach(recomposer.attachment)
        }
        try {
            val recomposeStep = RecomposeStep(recomposer, null)
            // The clock must already be in the caller's context; without it this throws, and the
            // finally block still runs.
            val frameClock = coroutineContext[FrameClock.Key]
                ?: throw IllegalStateException("A MonotonicFrameClock is not available in this CoroutineContext. Callers should supply an appropriate MonotonicFrameClock using withContext.")
            CoroutineBuilders.withContext(
                recomposer.recomposeContext,
                RecomposeLoop(recomposer, recomposeStep, frameClock, null)
            )
        } finally {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
