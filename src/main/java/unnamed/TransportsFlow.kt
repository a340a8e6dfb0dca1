/*
 * A cold flow adapter: collecting it collects the upstream list of transports, and each list is
 * mapped to TransportInfo entries and emitted downstream. One list goes out per incoming list, in
 * the same order. Each entry keeps the plate text, the document number or null, and an error flag.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.syredex.android.profile.entities.Transport

class TransportsFlow(
    private val upstream: Flow<List<Transport>>
) : Flow<List<SubscribeToTransportAndDlTables.TransportInfo>> {

    override suspend fun collect(collector: FlowCollector<List<SubscribeToTransportAndDlTables.TransportInfo>>) {
        upstream.collect(TransportsCollector(collector))
    }

    class TransportsCollector(
        private val downstream: FlowCollector<List<SubscribeToTransportAndDlTables.TransportInfo>>
    ) : FlowCollector<List<Transport>> {

        override suspend fun emit(value: List<Transport>) {
            val list = value.map { transport ->
                SubscribeToTransportAndDlTables.TransportInfo(
                    transport.plateText,
                    transport.sts?.number,
                    transport.sts?.is127Error == true
                )
            }
            downstream.emit(list)
        }

    }
}
