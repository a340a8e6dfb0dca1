/*
 * Collects items sent from any caller and hands them to a processor in batches, with runCollector
 * as the single consuming loop. offerItem queues an item without suspending. runCollector waits
 * for the first item, drains the rest into the shared buffer and calls the processor, repeating
 * while the processor keeps changing the buffer's size. On failure the channel is closed and
 * leftover items go to onBatch.
 */
package unnamed

import kotlinx.atomicfu.atomic
import kotlinx.coroutines.channels.Channel

class BatchCollector<T : GraphLoopState>(
    val onBatch: (List<T>) -> Unit,
    val processor: PendingActionsProcessor
) {
    val processing = atomic(false)
    /**
     * Items the channel drops undelivered reach onBatch as one-item batches, so none are silently
     * lost.
     */
    val channel = Channel<T>(Channel.UNLIMITED, onUndeliveredElement = { onBatch(listOf(it)) })

    /**
     * Shared by runCollector, closeAndDrain and the processor, which may remove items from it.
     */
    val buffer = ArrayDeque<T>()

    fun closeAndDrain(cause: Throwable) {
        val closed = channel.close(cause)
        // A channel that was already closed has been drained before, so nothing is repeated.
        if (!closed) return
        // Move every item still queued in the closed channel into the buffer.
        var result = channel.tryReceive()
        while (!result.isFailure) {
            buffer.addLast(result.getOrThrow())
            result = channel.tryReceive()
        }
        if (buffer.isNotEmpty()) {
            // The copy keeps the list given to onBatch intact when the buffer is cleared.
            val snapshot = ArrayList(buffer)
            onBatch(snapshot)
            buffer.clear()
        }
    }

    suspend fun runCollector() {
        var lastCount = 0
        var waitForEvents = true
        try {
            while (true) {
                // After processing, run again only if the processor changed the buffer size.
                val hasNewEvents = if (waitForEvents) true else lastCount != buffer.size

                if (hasNewEvents) {
                    if (waitForEvents) {
                        val incoming = channel.receive()
                        buffer.addLast(incoming)
                    }
                    // The buffer can be empty here if the processor removed everything on the
                    // previous pass.
                    if (buffer.isEmpty()) {
                        waitForEvents = true
                        continue
                    }

                    var incoming = channel.tryReceive()
                    while (!incoming.isFailure) {
                        buffer.addLast(incoming.getOrThrow())
                        incoming = channel.tryReceive()
                    }
                    // The size is recorded before processing so a change can be detected. If the
                    // buffer holds 3 items and the processor removes 2, the size is 1, not 3, and
                    // the loop runs again without waiting.
                    lastCount = buffer.size
                    processor.invoke(buffer)
                    waitForEvents = false
                } else {
                    waitForEvents = true
                }
            }
        } catch (cause: Throwable) {
            // Close the channel and deliver pending items before rethrowing.
            closeAndDrain(cause)
            throw cause
        }
    }

    fun offerItem(item: T): Boolean {
        val channelResult = channel.trySend(item)
        // The channel is unlimited, so a send fails only once the channel is closed.
        return channelResult.isSuccess
    }

}
