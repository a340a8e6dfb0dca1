/*
 * Runnable that blocks its thread in runBlocking and runs the suspend block in a Room transaction
 * context, then resumes the waiting continuation with the result or cancels it with the error. The
 * caller's context elements are kept, minus the dispatcher.
 */
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import androidx.room.RoomDatabase
import androidx.room.TransactionElement

class TransactionRunnable<T>(
    private val continuation: CancellableContinuation<T>,
    private val database: RoomDatabase,
    private val block: suspend CoroutineScope.() -> T,
) : Runnable {
    override fun run() {
        try {
            // Dropping the interceptor makes runBlocking install its own event loop on this
            // thread, so the block's steps stay on the thread holding the transaction.
            runBlocking(continuation.context.minusKey(ContinuationInterceptor)) {
                // run the block on the caller's dispatcher, marked as a transaction context
                val transactionDispatcher = coroutineContext[ContinuationInterceptor]!!
                val transactionContext = transactionDispatcher + TransactionElement(transactionDispatcher)
                // asContextElement sets the thread-local transaction id whenever the block runs on
                // a thread and restores it afterwards.
                val result = withContext(
                    transactionContext + database.suspendingTransactionId.asContextElement(transactionContext),
                    block,
                )
                continuation.resume(result)
            }
        } catch (throwable: Throwable) {
            // Any failure from the block, or from starting it, cancels the caller's continuation
            // with that throwable.
            continuation.cancel(throwable)
        }
    }
}
