package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.drop

/** Emits once for each change of the screen's state after its initial one (each load). */
class LoadedFlow(private val upstream: Flow<*>) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.drop(1).collect { collector.emit(Unit) }
    }
}
