package unnamed

import kotlin.coroutines.coroutineContext

/**
 * Emits the upstream values while [predicate] holds.
 */
class TakeWhileFlow<out T : Any>(
    val upstream: SourceFlow<T>,
    val predicate: FlowPredicates.Predicate,
) : Flow2<T> {

    override suspend fun collect(collector: FlowCollector2<T>) {
        val wrapper = TakeWhileCollector(predicate, collector)
        try {
            upstream.collect(wrapper)
        } catch (e: AbortFlowException) {
            // Only an abort raised by this collector ends the flow quietly.
            if (e.owner !== wrapper) {
                throw e
            }
            // Even after swallowing our own abort, this rethrows if the coroutine was cancelled
            // meanwhile, so cancellation is never masked.
            CoroutineContextChecks.ensureActive(coroutineContext)
        }
    }
}
