package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** One load at a time per cache: a caller that comes while a load runs gets its cached answer (one new user, not two). */
private val loading = java.util.WeakHashMap<KeyedCache<*, *>, Mutex>()

/**
 * The cached value for key when there is one, else the loader's answer (a success is cached with
 * the time it was loaded).
 */
@Suppress("UNCHECKED_CAST")
suspend fun <P, R> KeyedCache<P, R>.load(key: P): Result<Exception, R> = synchronized(loading) { loading.getOrPut(this) { Mutex() } }.withLock {
    weakMap[key]?.let { return Result.Success(it.second) }
    val result = suspendCoroutineUninterceptedOrReturn<Result<Exception, R>> { continuation ->
        loader.invoke(key, continuation)
    }
    if (result is Result.Success) weakMap[key] = Pair(System.currentTimeMillis(), result.value)
    return result
}
