package unnamed

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Up to two failures of one operation that runs steps side by side: first always, second when a
 * second step failed too.
 */
class ErrorPair(val first: Throwable, val second: Throwable?) : Exception(first)

/**
 * Runs the three steps side by side and waits for all of them. Success when all succeed; else the
 * failures, in step order, as an ErrorPair (a third failure is dropped).
 */
suspend fun runScoped(
    ds1: suspend () -> Result2<Unit>,
    ds2: suspend () -> Result2<Unit>,
    ds3: suspend () -> Result2<Unit>,
): Result2<Unit> = coroutineScope {
    val steps = listOf(ds1, ds2, ds3).map { step -> async { step() } }
    val failures = steps.awaitAll().filterIsInstance<Result2.Failure>().map { it.error }
    when {
        failures.isEmpty() -> Result2.Success(Unit)
        else -> Result2.Failure(ErrorPair(failures[0], failures.getOrNull(1)))
    }
}
