package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel

@OptIn(InternalCoroutinesApi::class)
internal suspend fun <T> SendChannel<T>.trySendBlockingContinuation(element: T): ChannelResult<Unit> {
    // Suspends until the channel accepts the element; any exception from send becomes a closed
    // result, unless the calling coroutine itself was cancelled.
    val result = runCatching { send(element) }
    return if (result.isSuccess) {
        ChannelResult.success(Unit)
    } else {
        currentCoroutineContext().ensureActive()
        ChannelResult.closed(result.exceptionOrNull())
    }
}
