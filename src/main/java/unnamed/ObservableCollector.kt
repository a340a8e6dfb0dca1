/*
 * Forwards each flow value to an observable emitter's observer and turns nulls into errors.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ObservableCollector<T>(private val observer: ObservableCreate.CreateEmitter<T>) : FlowCollector<T>{
    override suspend fun emit(value: T) {
        // A null is never delivered: it becomes a NullPointerException offered to the emitter, or
        // sent to the unhandled-error path if the emitter refuses it.
        if (value == null) {
            val e = NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources.")
            if (!observer.tryOnError(e)) {
                onErrorUnhandled(e)
            }
            return
        }
        if (!observer.isDisposed) {
            observer.observer.onNext(value)
        }
    }
}
