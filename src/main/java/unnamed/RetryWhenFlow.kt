/*
 * Collects the upstream flow again after each failure for as long as retryWhen agrees, and
 * rethrows the error once it refuses.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RetryWhenFlow<T>(
    private val upstream: Flow<T>,
    private val retryWhen: UnfinishedWorkDelayCoroutine,
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        // The first retry gets 0, and the count goes up by one for each retry after that.
        var attempt = 0L

        while (true) {
            when (val throwable = collectCatching(upstream, collector)) {
                null -> return

                else -> {
                    if (!retryWhen(collector, throwable, attempt)) throw throwable
                    attempt++
                }
            }
        }
    }
}
