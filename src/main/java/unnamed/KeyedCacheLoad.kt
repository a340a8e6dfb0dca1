package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The cached value for key when there is one, else the loader's answer (a success is cached with
 * the time it was loaded).
 */
@Suppress("UNCHECKED_CAST")
suspend fun <P, R> KeyedCache<P, R>.load(key: P): Result<Exception, R> {
    weakMap[key]?.let { return Result.Success(it.second) }
    val result = suspendCoroutineUninterceptedOrReturn<Result<Exception, R>> { continuation ->
        loader.invoke(key, continuation)
    }
    if (result is Result.Success) weakMap[key] = Pair(System.currentTimeMillis(), result.value)
    return result
}
