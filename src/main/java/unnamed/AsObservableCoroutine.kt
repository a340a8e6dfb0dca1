/*
 * Collects a flow into an observable emitter, then signals completion and disposes the emitter
 * once the flow ends.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

class AsObservableCoroutine(
    private val flow    : SourceFlow<Any?>,
    private val observer: ObservableCreate.CreateEmitter<Any?>) {

    /**
     * Cancellation counts as normal completion, not an error. Any other failure is offered to the
     * emitter; if the emitter refuses it, it goes to the scope's coroutine exception handler.
     */
    suspend operator fun invoke(scope : CoroutineScope) {
        val subscriber = observer.observer

        try {

            flow.collect(ObservableCollector(observer))

            // Skips completion if the observer already disposed; the finally still disposes when
            // onComplete throws.
            if (!observer.isDisposed) {
                try {
                    subscriber.onComplete()
                } finally {
                    DisposableHelper.dispose(observer)
                }
            }

        } catch (e: Throwable) {
            if (e !is CancellationException) {
                if (!observer.tryOnError(e)) {
                    handleCoroutineException(e, scope.coroutineContext)
                }
            } else {
                if (!observer.isDisposed) {
                    try {
                        subscriber.onComplete()
                    } finally {
                        DisposableHelper.dispose(observer)
                    }
                }
            }
        }
    }

}
