package unnamed

/**
 * The outcome of a backend call or a step built on one: [Success] with the value, or [Failure]
 * with the error (left) that stopped it. BackendApi's suspend calls return it (through
 * ResultCallAdapterFactory); the map functions below chain steps and pass a failure through
 * untouched.
 */
sealed class Result<out E, out T> {

    data class Success<out T>(val value: T) : Result<Nothing, T>()

    data class Failure<out E>(val error: E) : Result<E, Nothing>() {
        val exception: E get() = error
    }
}

/** Maps the success value; a failure passes through. */
inline fun <E, T, R> Result<E, T>.mapRight(transform: (T) -> R): Result<E, R> = when (this) {
    is Result.Success -> Result.Success(transform(value))
    is Result.Failure -> this
}

/** [mapRight] read under the name its Kotlin callers use when the step is not suspending. */
inline fun <E, T, R> Result<E, T>.mapRightNoSuspend(transform: (T) -> R): Result<E, R> = mapRight(transform)

/** Maps the success value with a suspending step; a failure passes through. */
suspend fun <E, T, R> Result<E, T>.mapSuspend(transform: suspend (T) -> R): Result<E, R> = when (this) {
    is Result.Success -> Result.Success(transform(value))
    is Result.Failure -> this
}

/** Same as [mapSuspend] (both names are read by callers). */
suspend fun <E, T, R> Result<E, T>.mapRightSuspend(transform: suspend (T) -> R): Result<E, R> = mapSuspend(transform)

/** Continues with the next step's result when this one succeeded. */
suspend fun <E, T, R> Result<E, T>.flatMapSuspend(transform: suspend (T) -> Result<E, R>): Result<E, R> = when (this) {
    is Result.Success -> transform(value)
    is Result.Failure -> this
}

/** Maps the error; a success passes through. */
inline fun <E, T, F> Result<E, T>.mapLeft(transform: (E) -> F): Result<F, T> = when (this) {
    is Result.Success -> this
    is Result.Failure -> Result.Failure(transform(error))
}

/** Maps the error with a suspending step; a success passes through. */
suspend fun <E, T, F> Result<E, T>.leftMapSuspend(transform: suspend (E) -> F): Result<F, T> = when (this) {
    is Result.Success -> this
    is Result.Failure -> Result.Failure(transform(error))
}

/** Recovers from a failure with the result of a suspending step; a success passes through. */
suspend fun <E, T, F> Result<E, T>.mapLeftSuspend(recover: suspend (E) -> Result<F, T>): Result<F, T> = when (this) {
    is Result.Success -> this
    is Result.Failure -> recover(error)
}

/** Runs a suspending step on the success value and keeps the result as it was. */
suspend fun <E, T> Result<E, T>.onSuccessSuspend(action: suspend (T) -> Unit): Result<E, T> {
    if (this is Result.Success) action(value)
    return this
}
