package unnamed

import java.util.concurrent.Executor
import kotlinx.coroutines.CompletableDeferred

/** A value set once, from any thread; listeners run on their executor once it is set. */
class SettableResult<T> {
    private val deferred = CompletableDeferred<T>()

    /** The first value set wins; later ones are ignored. */
    fun set(value: T) {
        deferred.complete(value)
    }

    fun addListener(listener: Runnable, executor: Executor) {
        deferred.invokeOnCompletion { executor.execute(listener) }
    }

    suspend fun awaitSuspend(): T = deferred.await()
}
