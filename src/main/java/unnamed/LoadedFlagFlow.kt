/*
 * Turns a flow of nullable Booleans into plain Booleans, sending exactly one value downstream for
 * each source value.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadedFlagFlow(
    private val source: Flow<Boolean?>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(LoadedFlagCollector(collector))
    }

    private class LoadedFlagCollector<T>(
        private val collector: FlowCollector<Boolean>,
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            // Only true maps to true; both null and false become false.
            val isLoaded = (value as Boolean?) == true
            collector.emit(isLoaded)
        }
    }
}
