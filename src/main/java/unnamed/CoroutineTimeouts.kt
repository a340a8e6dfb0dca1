/*
 * Runs a suspending block under a time limit. withTimeoutOrNull wraps the caller's continuation in
 * a TimeoutCoroutine. withTimeoutCoroutine registers a timeout callback on that coroutine's
 * context, attaches a completion handler wrapping the timeout handle, and then starts the block
 * undispatched. A timeout raised for this call's own coroutine becomes a null result, and any
 * other exception propagates.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCoroutine

object CoroutineTimeouts {
    fun <U, T : U> withTimeoutCoroutine(
        coroutine: TimeoutCoroutine<U, T>,
        block: suspend CoroutineScope.() -> T
    ): Any? {
        val handle = Delays.of(coroutine.continuation.context)
            .invokeOnTimeout(coroutine.timeMillis, coroutine, coroutine.context)
        JobHandlers.invokeOnCompletion(coroutine, DisposeHandler(handle))
        return CoroutineRunner2.startUndispatched(coroutine, false, coroutine, block)
    }

    suspend fun <T> withTimeoutOrNull(timeoutMillis: Long, block: suspend CoroutineScope.() -> T): T? {
        // A zero or negative limit returns null without running the block.
        if (timeoutMillis <= 0L) return null

        var timeoutCoroutine: TimeoutCoroutine<T?, T?>? = null
        try {
            return suspendCoroutineUninterceptedOrReturn<T?> { continuation ->
                val coroutine = TimeoutCoroutine<T?, T?>(timeoutMillis, continuation)
                timeoutCoroutine = coroutine
                withTimeoutCoroutine(coroutine, block)
            }
        } catch (e: CoroutineTimeoutException) {
            // Only the timeout of this call's own coroutine yields null
            if (e.coroutine === timeoutCoroutine) {
                return null
            }
            throw e
        }
    }
}
