package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Interface representing a continuation after a suspension point that returns value of type `T`.
 */
interface Continuation<in T> {
    /**
     * The context of the coroutine that corresponds to this continuation.
     */
    val context: CoroutineContext

    /**
     * Resumes the execution of the corresponding coroutine passing a successful or failed [result] as the
     * return value of the last suspension point.
     */
    fun resumeWith(result: kotlin.Result<T>)
}
