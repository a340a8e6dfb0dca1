/*
 * Merges a flow of flows into one channel-backed flow, collecting each inner flow in its own
 * coroutine in the producer scope, with at most five running at once. MergeEmitter collects the
 * upstream and takes a permit from a shared five-permit semaphore before each launch, and every
 * inner collection sends into one ChannelCollector over that scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConcurrentFlowMerge<T>(
    val upstream: Flow<Flow<T>>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    /**
     * Returns a copy with the same upstream and the given context, capacity and overflow settings.
     */
    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow) =
        ConcurrentFlowMerge(upstream, context, capacity, onBufferOverflow)

    override suspend fun collectTo(scope: ProducerScope<T>) {
        val semaphore = Semaphore(5)
        val scopeCollector = ChannelCollector(scope)
        // Captured so each emit can stop taking new inner flows once this collection is cancelled.
        val job = coroutineContext[Job]
        upstream.collect(MergeEmitter(job, semaphore, scope, scopeCollector))
    }

    override fun produceImpl(scope: CoroutineScope): ReceiveChannel<T> =
        scope.produce(context, capacity) {
            collectTo(this)
        }

    /**
     * Collects every inner flow in its own coroutine, at most five at a time.
     */
    private class MergeEmitter<T>(
        private val job: Job?,
        private val semaphore: Semaphore,
        private val scope: ProducerScope<T>,
        private val scopeCollector: ChannelCollector<T>
    ) : FlowCollector<Flow<T>> {
        override suspend fun emit(value: Flow<T>) {
            job?.ensureActive()
            // Suspends upstream collection while five inner flows run, so upstream is read only as
            // slots free up.
            semaphore.acquire()
            scope.launch {
                try {
                    value.collect(scopeCollector)
                } finally {
                    // Released in finally so a failing or cancelled inner flow still frees its
                    // slot.
                    semaphore.release()
                }
            }
        }
    }

    override fun additionalToStringProps(): String {
        return "concurrency=5"
    }
}
