package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Runs [block] with [value] in the given [context] without dispatching,
 * restoring the thread context once the block has completed.
 */
internal suspend fun <T, V> withContextUndispatched(
    context: CoroutineContext,
    value: V,
    oldValue: Any?,
    block: suspend (V) -> T
): T {
    // The context is installed before the block starts, and the finally restores it even if the
    // block throws or suspends.
    val oldResult = updateThreadContext(context, oldValue)
    try {
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            block.startCoroutineUninterceptedOrReturn(value, StackFrameContinuation(continuation, context))
        }
    } finally {
        restoreThreadContext(context, oldResult)
    }
}
