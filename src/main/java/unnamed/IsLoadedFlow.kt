package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsLoadedFlow(private val source: Flow<Boolean>) : Flow<Boolean> {

    override suspend fun collect(
        collector: FlowCollector<Boolean>
    ) {
        source.collect(
            BooleanMapCollector(collector),
        )
    }

    // Maps a nullable flag to a strict boolean: only TRUE counts as loaded.
    class BooleanMapCollector(
        private val downstream: FlowCollector<Boolean>
    ) : FlowCollector<Boolean?> {

        override suspend fun emit(value: Boolean?) {
            downstream.emit(value == true)
        }
    }
}
