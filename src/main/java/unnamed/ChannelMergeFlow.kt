/*
 * Merges several source flows into one channel-backed flow. collectTo starts one child coroutine
 * per source in the sender's scope, and all of them emit through one shared ChannelCollector into
 * the same channel. create rebuilds the merge over the same sources with a new context, capacity
 * or overflow policy, and produceImpl builds that channel and starts collection in a
 * ChannelCoroutine.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.ChannelCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart

class ChannelMergeFlow<T>(
        private val flows: Iterable<Flow2<T>>,
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: OverflowPolicy
) : ChannelFlowCollectable<T>(context, capacity, onBufferOverflow) {

    override suspend fun collectTo(scope: ChannelSender<T>) {
        // One collector is shared by every source, so all values end up in the same sender.
        val collector = ChannelCollector(scope)

        flows.forEach {
            // Each source gets its own child coroutine, so a source that suspends does not hold
            // back the others.
            scope.launch {
                it.collect(collector)
            }
        }
    }

    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: OverflowPolicy): ChannelFlowCollectable<T> {
        return ChannelMergeFlow(flows, context, capacity, onBufferOverflow)
    }

    override fun produceImpl(scope: CoroutineScope): ChannelCoroutine<T> {
        val block = CollectToBlock(this, null)
        // The channel keeps this flow's capacity and overflow policy
        val overflow = onBufferOverflow
        val start = CoroutineStart.DEFAULT
        val channel = ChannelFactory.create(capacity, overflow, null, 4)
        val coroutineContext = CoroutineContexts.newCoroutineContext(scope, context)
        val coroutine = ChannelCoroutine<T>(coroutineContext, channel)
        // DEFAULT start schedules the block at once, using the coroutine as both receiver and
        // completion.
        start.invoke(block, coroutine, coroutine)
        return coroutine
    }
}
