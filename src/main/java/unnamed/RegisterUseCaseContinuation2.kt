/*
 * Wraps the exception, mapped by networkMonitor, in a Result2.Failure.
 */
package unnamed

suspend fun RegisterUseCaseImpl.registerFailure(it: Exception) = Result2.Failure(
    networkMonitor.mapError(it)
)
