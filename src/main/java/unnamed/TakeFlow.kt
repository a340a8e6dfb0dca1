/*
 * Wraps an upstream flow for collection through a TakeCollector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class TakeFlow<T>(
	private val upstream: Flow2<T>,
) : Flow2<T> {

	override suspend fun collect(collector: FlowCollector<T>) {
		val mutableIntRef = IntRef()
		// A new marker for each collect makes sure that only aborts raised for this collection are
		// swallowed.
		val marker = Any()
		try {
			upstream.collect(TakeCollector(mutableIntRef, collector, marker))
		} catch (exception: AbortFlowException) {
			// Aborts from other owners are rethrown.
			if (exception.owner !== marker) throw exception
		}
	}
}
