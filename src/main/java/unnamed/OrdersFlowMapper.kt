/*
 * Flow that maps every upstream list of order entities to Orders by wrapping each collector in an
 * OrdersCollector.
 */
package unnamed

import unnamed.OrderEntity as FineItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.syredex.android.common.entities.Order

class OrdersFlowMapper(private val upstream: Flow<List<FineItem>>) : Flow<List<Order>> {

    override suspend fun collect(collector: FlowCollector<List<Order>>) {
        upstream.collect(OrdersCollector(collector))
    }
}
