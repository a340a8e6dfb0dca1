/*
 * Turns each emitted transport list into a map from sts id to display name, converting items with
 * toLegacy first.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DocumentNamesFlow(
    private val upstream: Flow<List<ParkingSession.FullTransport>>
) : Flow<Map<Long, String>> {

    override suspend fun collect(collector: FlowCollector<Map<Long, String>>) {
        upstream.collect {
            // Items without sts share key 0, and a later item with a repeated key replaces the
            // earlier one.
            collector.emit(it.map { it.toLegacy() }.associate { (it.sts?.id ?: 0L) to it.displayName })
        }
    }
}
