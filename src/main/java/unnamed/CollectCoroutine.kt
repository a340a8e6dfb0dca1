/*
 * Produces a channel from the channel flow inside the caller's scope and passes it, with a true
 * flag, to the collector's emitAllImpl.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class CollectCoroutine(private val collector: FlowCollector<Any?>, private val channelFlow: ChannelFlowCollectable<Any?>) {

    suspend fun collect(scope: CoroutineScope) {
        val channel = channelFlow.produceImpl(scope)
        collector.emitAllImpl(channel, true)
    }
}
