package unnamed

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Up to two failures of one operation that runs steps side by side: first always, second when a
 * second step failed too.
 */
data class ErrorPair<out A, out B>(val first: A, val second: B)

/**
 * Runs the three steps side by side and waits for all of them. Success when all succeed; else the
 * failures, in step order, as an ErrorPair (a third failure is dropped).
 */
suspend fun <E> runScoped(
    ds1: suspend () -> Result<E, Unit>,
    ds2: suspend () -> Result<E, Unit>,
    ds3: suspend () -> Result<E, Unit>,
): Result<ErrorPair<E, E?>, Unit> = coroutineScope {
    val steps = listOf(ds1, ds2, ds3).map { step -> async { step() } }
    val failures = steps.awaitAll().filterIsInstance<Result.Failure<E>>().map { it.error }
    when {
        failures.isEmpty() -> Result.Success(Unit)
        else -> Result.Failure(ErrorPair(failures[0], failures.getOrNull(1)))
    }
}
