/*
 * Emits each element received from the channel into this collector and rethrows any failure. When
 * isCompletionFlow is set, the channel is cancelled once the loop ends, with the failure as the
 * cause if one occurred.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.ThrowingCollector

suspend fun <T> FlowCollector<T>.consumeAndEmit(
    channel: ReceiveChannel<T>,
    isCompletionFlow: Boolean
) {
    // A collector that already failed rethrows its failure
    if (this is ThrowingCollector) {
        throw e
    }
    var throwable: Throwable? = null
    try {
        for (element in channel) {
            emit(element)
        }
    } catch (e: Throwable) {
        throwable = e

        throw e
    } finally {
        if (isCompletionFlow) {
            if (throwable == null) {
                channel.cancel(null)
            } else {
                // cancel takes only a CancellationException, so any other failure is wrapped in
                // one with the original set as its cause.
                channel.cancel(
                    throwable as? CancellationException
                        ?: CancellationException("Channel was consumed, consumer had failed").apply { initCause(throwable) }
                )
            }
        }
    }
}
