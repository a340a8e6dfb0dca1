/*
 * Keeps the coroutine context for a continuation and caches the interceptor-wrapped form of
 * itself. intercepted() asks the context's interceptor for a wrapper once and keeps it.
 * releaseIntercepted() hands that wrapper back to the same interceptor and leaves a completed
 * marker in its place.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletedContinuation

abstract class ContinuationImpl : BaseContinuationImpl {
    /**
     * Creates an instance with the context of the given [completion] continuation.
     */
    constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    /**
     * The stored context may be null, but reading context then throws a NullPointerException.
     */
    constructor(completion: Continuation<Any?>?, _context: CoroutineContext?) : super(completion) {
        this._context = _context
    }

    private val _context: CoroutineContext?

    override val context: CoroutineContext
        get() = _context!!

    /**
     * Transient, so the cached wrapper is left out of Java serialization and is rebuilt on demand.
     */
    @kotlin.jvm.Transient
    private var intercepted: Continuation<Any?>? = null

    /**
     * Returns this continuation wrapped by the context's [ContinuationInterceptor], caching the result.
     */
    fun intercepted(): Continuation<Any?> =
        intercepted
            ?: (context[ContinuationInterceptor]?.interceptContinuation(this) ?: this)
                .also { intercepted = it }

    public override fun releaseIntercepted() {
        val intercepted = intercepted
        // Only a real wrapper is released; when no interceptor existed, the cached value is this,
        // and nothing is handed back.
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
        }
        // Storing the marker means later intercepted() calls return the marker instead of asking
        // the interceptor for a new wrapper.
        this.intercepted = CompletedContinuation
    }
}
