/*
 * Suspends a coroutine until a ListenableFuture completes, returning the value at once if the
 * future is already done. Also exposes an Int currentValue, read from LazyHolder's supplier.
 */
package unnamed

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.suspendCancellableCoroutine

object FutureAwaiter : ValueProvider<Int> {
    suspend fun <T : Any?> await(future: ListenableFuture<T>): T {
        try {
            if (future.isDone) {
                return FutureResults.getUninterruptibly(future)
            }
        } catch (e: ExecutionException) {
            // Rethrows the underlying failure instead of the ExecutionException wrapper; a null
            // cause throws NullPointerException.
            throw e.cause!!
        }
        return suspendCancellableCoroutine { cont ->
            future.addListener(FutureListener(future, cont), ListenerExecutor.INSTANCE)
            // Cancelling the coroutine cancels the future without interrupting it, since false is
            // passed.
            cont.invokeOnCancellation { future.cancel(false) }
        }
    }

    override val currentValue: Int
            get() {
                // The list itself is not used
                val items = ValueRegistry.items
                return LazyHolder.supplier.get().value().toInt()
            }
}
