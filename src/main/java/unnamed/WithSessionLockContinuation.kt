/*
 * Opens a scope through CoroutineUtils.runScoped and runs SessionLockContinuation with the same
 * block inside it.
 */
package unnamed

class WithSessionLockContinuation(
    private val block: AwaitInvoker.SessionLockInvoker
) {
    suspend operator fun invoke(): Any? {
        return CoroutineUtils.runScoped { SessionLockContinuation(block).invoke(it) }
    }
}
