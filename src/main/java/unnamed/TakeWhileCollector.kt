package unnamed

import kotlinx.coroutines.flow.FlowCollector

class TakeWhileCollector(
    @JvmField
    val predicate: NotReadyFilter,
    @JvmField
    val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    // Passes values on while the predicate holds, then aborts the upstream flow.
    override suspend fun emit(value: Any?) {
        // The first value that fails the predicate is never emitted, and the exception carries
        // this collector as its owner.
        if (!(this.predicate.invoke(value) as Boolean)) {
            throw AbortFlowException(this)
        }
        downstream.emit(value)
    }
}
