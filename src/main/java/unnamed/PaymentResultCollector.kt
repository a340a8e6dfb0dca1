/*
 * Emits a single Unit into the receiving flow collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Unit>.emitPaymentResult() {
    emit(Unit)
}
