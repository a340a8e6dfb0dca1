/*
 * Wraps an upstream flow of road entity lists and turns each emitted list into roads sorted by
 * RoadDistanceComparator before passing it on.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.syredex.android.common.entities.Road

class RoadsListFlow(private val upstream: Flow<List<RoadEntity>>) : Flow<List<Road>> {

    override suspend fun collect(collector: FlowCollector<List<Road>>) {
        upstream.collect(RoadsListCollector(collector))
    }

    private class RoadsListCollector<T>(
        private val downstream: FlowCollector<List<Road>>
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            // Each emission is mapped and sorted on its own, so an empty list goes downstream as
            // an empty list.
            val roadList = (value as List<RoadEntity>)
                .map(PaymentTypeMapper::toRoad)
                .sortedWith(RoadDistanceComparator())

            downstream.emit(roadList)
        }
    }
}
