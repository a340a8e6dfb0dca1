/*
 * Adapts a FlowTransform into a suspend function type, forwarding each invoked collector to
 * collectFlow.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class CollectUndispatchedLambda(private val operator: FlowTransform<Any, Any>) :
    suspend (FlowCollector<Any>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any>) {
        operator.collectFlow(collector)
    }
}
