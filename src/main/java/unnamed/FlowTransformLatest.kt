/*
 * Runs the transform on each upstream value, cancelling the previous value's transform before
 * starting the next, so only the latest value's work keeps running. fuse rebuilds the same
 * transform with new context and buffer settings.
 */
package unnamed

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FlowTransformLatest<T, R>(
    private val transform: suspend FlowCollector<R>.(value: T) -> Unit,
    flow: Flow<T>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : FlowTransform<T, R>(capacity, onBufferOverflow, flow, context) {
    override fun fuse(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlow<R> = FlowTransformLatest(transform, flow, context, capacity, onBufferOverflow)

    override suspend fun collectInternal(downstream: FlowCollector<R>): Unit = coroutineScope {
        var previousFlow: Job? = null
        flow.collect { value ->
            previousFlow?.run {
                cancel(cause = ScopedFlowCancellationException("Child of the scoped flow was cancelled"))
                // Joining the cancelled child means two transforms never emit downstream at once.
                // The undispatched start then runs the new transform right away in the collecting
                // thread until it first suspends.
                join()
            }
            previousFlow = launch(start = CoroutineStart.UNDISPATCHED) {
                transform(downstream, value)
            }
        }
    }
}
