/*
 * Cold Flow that emits the list's items in order, iterating again on each collect.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ListFlow<out T>(items: List<T>) : Flow<T> {
    val items: Iterable<T> = items

    override suspend fun collect(collector: FlowCollector<T>) {
        for (item in items) {
            collector.emit(item)
        }
    }
}
