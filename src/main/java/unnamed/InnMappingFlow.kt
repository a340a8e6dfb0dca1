/*
 * Turns a flow of InnEntity lists into a flow of Inn lists, mapping lazily once for each upstream
 * emission while it is being collected.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.syredex.android.common.entities.Inn

class InnMappingFlow(val upstream: Flow<List<InnEntity>>) : Flow<List<Inn>> {
    override suspend fun collect(collector: FlowCollector<List<Inn>>) {
        upstream.collect(InnMappingCollector(collector))
    }

    class InnMappingCollector(
        val downstream: FlowCollector<List<Inn>>
    ) : FlowCollector<List<InnEntity>> {

        override suspend fun emit(value: List<InnEntity>) {
            // Builds a new list with the same size and order as the one received.
            downstream.emit(value.map { fr -> Inn(fr) })
        }
    }
}
