/*
 * Wraps a channel operation's outcome in a single untyped holder: a plain value, the shared failed
 * marker, or a Closed carrying an optional cause. throwOnFailure turns a failed holder into an
 * exception.
 */
package unnamed

@JvmInline
public value class ChannelResult<out T> @PublishedApi internal constructor(
    @PublishedApi internal val holder: Any?
) {

    public fun throwOnFailure() {
        // Any holder that is not a Failed counts as success, so a null value also returns here.
        if (holder !is Failed) return
        if (holder is Closed) {
            // A Closed with a cause rethrows that cause, and one without a cause raises an
            // IllegalStateException.
            throw holder.cause ?: error("Trying to call 'getOrThrow' on a channel closed without a cause")
        }
        error("Trying to call 'getOrThrow' on a failed result of a non-closed channel")
    }

    override fun toString(): String =
        if (holder is Closed) holder.toString() else "Value($holder)"

    public open class Failed {
        override fun toString(): String = "Failed"
    }

    public class Closed(@JvmField val cause: Throwable?) : Failed() {
        /**
         * Two Closed results are equal when their causes are equal, so two results closed without
         * a cause match.
         */
        override fun equals(other: Any?): Boolean = other is Closed && cause == other.cause

        override fun hashCode(): Int = cause?.hashCode() ?: 0

        override fun toString(): String = "Closed($cause)"
    }

    public companion object {
        @JvmField
        val failed: Failed = Failed()
    }
}
