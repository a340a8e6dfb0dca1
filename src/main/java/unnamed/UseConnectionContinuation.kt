/*
 * Runs a supplied suspending block against a pooled database connection inside a coroutine and
 * yields whatever the block produces. State 0 calls the block with the connection and this
 * continuation, so the block may suspend; state 1 is the resume after that and returns the value
 * it was resumed with.
 */
package unnamed

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.CoroutineSingletons
import androidx.room.PooledConnection

class UseConnectionContinuation(
    val block: Function2<Mutex2, Continuation<Any?>?, Any?>,
    val connection: PooledConnection,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>?, Any?> {

    /**
     * 0 before the block starts, 1 once it has been called.
     */
    var label = 0

    /**
     * Fresh instance per invocation, carrying the same block and connection.
     */
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
        return UseConnectionContinuation(this.block, this.connection, completion as Continuation<Any?>?) as Continuation<Unit>
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>?): Any? {
        return (this.create(p1, p2) as UseConnectionContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutine_suspended: Any = CoroutineSingletons.COROUTINE_SUSPENDED

        when (label) {
            0 -> {
                CoroutineErrors.throwOnFailure(result)
                // Set before the call so that a resume after the block suspends lands in state 1.
                label = 1
                val blockResult = block(connection, this)
                // A block that finishes without suspending has its result returned directly;
                // otherwise the result arrives later as the resume value.
                return if (blockResult == coroutine_suspended) {
                    coroutine_suspended
                } else {
                    blockResult
                }
            }

            1 -> {
                CoroutineErrors.throwOnFailure(result)
                // After the failure check, the resume value is the block's own result and is
                // returned as is.
                return result
            }

            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }

    }
}
