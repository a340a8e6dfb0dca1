package unnamed

/**
 * The outcome of a load: the value, or the error that stopped it.
 */
sealed class Result2<out T> {

    data class Success<out T>(val value: T) : Result2<T>() {
        val data: T get() = value
    }

    data class Failure(val error: Throwable) : Result2<Nothing>() {
        val exception: Throwable get() = error
    }
}
