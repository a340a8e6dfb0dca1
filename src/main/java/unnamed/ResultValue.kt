/*
 * Holds either a plain value or a Failure wrapping an exception in one field; exceptionOrNull
 * returns that exception, or null for any other value; a Failure compares and hashes by its
 * exception.
 */
package unnamed

import java.io.Serializable

@JvmInline
value class ResultValue<out T>(
    @PublishedApi
    internal val value: Any?,
): Serializable {

    fun exceptionOrNull(): Throwable? = when (value) {
        is Failure -> value.exception
        else -> null
    }

    companion object

    @PublishedApi
    internal class Failure(
        @JvmField val exception: Throwable,
    ): Serializable {

        override fun equals(other: Any?): Boolean =
            other is Failure && exception == other.exception

        override fun hashCode(): Int = exception.hashCode()

        override fun toString(): String = "Failure($exception)"
    }
}
