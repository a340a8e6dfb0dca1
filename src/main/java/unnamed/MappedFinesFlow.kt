/*
 * Adapts a flow of fine entity lists into a flow of Fine lists. Each collect wraps the downstream
 * collector, so every list the upstream emits is mapped element by element with toFine before it
 * is passed on.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.syredex.android.common.database.fine.FineEntity
import ru.syredex.android.common.entities.Fine

class MappedFinesFlow(
    private val upstream: FineSourceFlow
) : Flow<List<Fine>> {

    override suspend fun collect(collector: FlowCollector<List<Fine>>) {
        upstream.collect(FinesEmitter(collector))
    }

    private class FinesEmitter<T>(
        private val collector: FlowCollector<List<Fine>>
    ) : FlowCollector<T> {
        @Suppress("UNCHECKED_CAST")
        override suspend fun emit(value: T) {
            val list = value as List<FineEntity>
            collector.emit(list.map { it.toFine() })
        }
    }
}
