/*
 * A cancellation exception that carries an optional job and cause, skips capturing a stack trace,
 * and compares instances by message, job and cause.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

class JobCancellationException(
    message: String, cause: Throwable?, @Transient val job: Job?
) : CancellationException(message) {

    init {
        if (cause != null) initCause(cause)
    }

    /**
     * Returning this with an empty trace skips walking the stack each time one is built.
     */
    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }

    // A missing job is represented by EmptyJobHandle in comparisons and output
    override fun equals(other: Any?): Boolean =
        other === this ||
                other is JobCancellationException
                && other.message == message
                && (other.job ?: EmptyJobHandle) == (job ?: EmptyJobHandle)
                && other.cause == cause

    /**
     * Combines the same three fields as equals, so equal instances get equal hashes.
     */
    override fun hashCode(): Int =
        (message!!.hashCode() * 31 + (job ?: EmptyJobHandle).hashCode()) * 31 + (cause?.hashCode() ?: 0)

    override fun toString(): String = super.toString() + "; job=${job ?: EmptyJobHandle}"
}
