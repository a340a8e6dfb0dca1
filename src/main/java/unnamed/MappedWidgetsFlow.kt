/*
 * Wraps a flow of widget lists so that each list is replaced by the repository's queryEntries
 * result before it reaches the collector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class MappedWidgetsFlow(
    private val upstream: Flow<List<GridWidgetItem>>,
    private val mapper: WidgetRepository,
) : Flow<List<GridWidgetItem>> {

    override suspend fun collect(collector: FlowCollector<List<GridWidgetItem>>) {
        upstream.collect(MappingCollector(collector, mapper))
    }

    private class MappingCollector(
        private val collector: FlowCollector<List<GridWidgetItem>>,
        private val repository: WidgetRepository,
    ) : FlowCollector<List<GridWidgetItem>> {

        override suspend fun emit(value: List<GridWidgetItem>) {
            // Only the query runs on the background dispatcher; emit happens after withContext
            // returns, in the collector's own context, as Flow requires.
            val items = withContext(repository.dispatcher.background()) {
                repository.queryEntries(value)
            }
            collector.emit(items)
        }
    }
}
