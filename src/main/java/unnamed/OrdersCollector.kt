/*
 * Collector adapter that casts each value to a list of order entities and emits their toOrder
 * results downstream.
 */
package unnamed

import unnamed.OrderEntity as FineItem
import kotlinx.coroutines.flow.FlowCollector
import ru.syredex.android.common.entities.Order

class OrdersCollector<T>(private val downstream: FlowCollector<List<Order>>) : FlowCollector<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        downstream.emit((value as List<FineItem>).map { it.toOrder() })
    }
}
