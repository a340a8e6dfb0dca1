/*
 * Turns each list from the upstream flow of full transports into a list of transports in the same
 * order, with one emission out for each emission in.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.syredex.android.profile.entities.Transport

internal class TransportListFlow(private val upstream: Flow<List<FullTransport>>) : Flow<List<Transport>> {

    override suspend fun collect(collector: FlowCollector<List<Transport>>) {
        upstream.collect(TransportListCollector(collector))
    }

    private class TransportListCollector<T>(private val downstream: FlowCollector<List<Transport>>) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            // An empty upstream list is passed on as an empty list.
            val transportList = (value as List<FullTransport>).map(FullTransport::toTransport)

            downstream.emit(transportList)
        }
    }
}
