/*
 * Turns an operation id into payment results: the id must be a Number (otherwise the cast throws),
 * and the results flow is re-emitted into the collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

import ru.syredex.android.fines.details.FineDetailsPresenter
import ru.syredex.android.fines.details.PaymentResultFlowCoroutine

class FineDetailsLatestCollector (private val presenter: FineDetailsPresenter) {

    suspend fun invoke(collector: FlowCollector<Any?>, operationId: Any?) {
        val id = (operationId as Number).toLong()
        collector.emitAll(flow(PaymentResultFlowCoroutine(id, presenter, null)))
    }
}
