/*
 * Filters a stream of preference values, forwarding a value only when value.contains(keys) holds
 * for the given keys.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class PreferenceChangeFlow(
        private val preferences: FineFlowHolder,
        private val keys: Array<String>
) : Flow2<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        preferences.flow
                .collect(object : FlowCollector<String> {
                    override suspend fun emit(value: String) {
                        // Values that fail the check are dropped without notice, so the collector
                        // sees only matching ones.
                        if (value.contains(keys)) {
                            collector.emit(value)
                        }
                    }
                })
    }
}
