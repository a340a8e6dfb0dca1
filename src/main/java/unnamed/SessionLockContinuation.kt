/*
 * Runs the session lock invoker in the given coroutine scope and returns its result.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SessionLockContinuation(
    private val block: AwaitInvoker.SessionLockInvoker
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
       return block.invoke(scope)
    }
}
