package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class TakeCollector<T>(
    private val remaining: Ref.IntRef,
    private val downstream: FlowCollector<T>,
    private val safeCollector: Any
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The counter is incremented before the check. Starting at -2, values one and two pass
        // through and the third aborts.
        if (++remaining.element < 1) {
            downstream.emit(value)
        } else {
            // Emits the last value and aborts collection of the upstream flow
            downstream.emitAbort(value, safeCollector)
        }
    }
}
