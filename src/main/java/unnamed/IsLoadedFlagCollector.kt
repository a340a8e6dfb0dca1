package unnamed

import kotlinx.coroutines.flow.FlowCollector

class IsLoadedFlagCollector {

	// On failure the loaded flag falls back to false
	suspend fun run(collector: FlowCollector<Boolean>, cause: Throwable) {
		// The cause is ignored and not rethrown.
		collector.emit(false)
	}
}
