package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

// Waits for the session lock, runs the block under a token and awaits the deferred result
class WithTokenInAsyncLambda(
    val lock: SessionLock,
    val block: TokenBlock,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val sessionLock = lock
        val tokenLock = sessionLock.tokenLock
        // The lock is held before runWithToken, so the token is only created once it is acquired.
        acquireLock(tokenLock)
        val deferred = sessionLock.runWithToken(LockToken(tokenLock), WithTokenDeferredLambda(block))
        // If the scope was cancelled while waiting for the lock, this throws instead of awaiting.
        scope.coroutineContext.ensureActive()
        return deferred.await()
    }
}
