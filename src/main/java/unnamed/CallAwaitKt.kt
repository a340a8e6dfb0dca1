/*
 * Turns a callback-driven call (v41) into suspending functions. await and awaitNullable register
 * an l51 callback through G and resume the coroutine from it, with the body on success or with an
 * exception otherwise. Cancelling the coroutine also cancels the call. dispatchError rethrows a
 * throwable by scheduling the resume through zz2.a.G1 rather than throwing it directly.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Because T is non-null, a true a.q with a null body resumes with n76 instead of the body. A false
 * a.q resumes with bg5(response).
 */
suspend fun <T : Any> v41<T>.await(): T = suspendCancellableCoroutine<T> { continuation ->
    continuation.invokeOnCancellation { cancel() }
    G(object : l51<T> {
        override fun a(call: v41<T>, response: xn9<T>) {
            with(response) {
                when (a.q) {
                    true -> {
                        val body = response.b
                        if (body == null) {
                            // The ew5 tag supplies the names used in the message; if g returns
                            // null, the !! throws inside the callback before the coroutine is
                            // resumed.
                            val invocation = ew5::class.java.cast(call.a().e.g(ew5::class))!!
                            val e = n76(
                                "Response from " +
                                    "${invocation.a.name}.${invocation.c.name}" +
                                    " was null but response body type was declared as non-null"
                            )
                            continuation.resumeWithException(e)
                        } else {
                            continuation.resume(body)
                        }
                    }

                    else -> continuation.resumeWithException(bg5(response))
                }
            }
        }

        override fun b(call: v41<T>, t: Throwable) {
            continuation.resumeWithException(t)
        }
    })
}

/**
 * Unlike await, a null body on a true a.q resumes the coroutine with null.
 */
suspend fun <T : Any> v41<T?>.awaitNullable(): T? = suspendCancellableCoroutine<T?> { cont ->
    cont.invokeOnCancellation {
        cancel()
    }
    G(object : l51<T?> {
        override fun a(call: v41<T?>, response: xn9<T?>) {
            if (response.a.q) {
                cont.resume(response.b)
            } else {
                cont.resumeWithException(bg5(response))
            }
        }

        override fun b(call: v41<T?>, t: Throwable) {
            cont.resumeWithException(t)
        }
    })
}

public suspend fun Throwable.dispatchError(): Nothing {
    suspendCoroutineUninterceptedOrReturn<Nothing> { continuation ->
        // Rethrows this throwable on the dispatcher instead of the calling frame
        zz2.a.G1(
            continuation.context,
            Runnable {
                continuation.intercepted().resumeWithException(this@dispatchError)
            }
        )
        // Suspends here; only the Runnable resumes the coroutine, which then throws the throwable.
        COROUTINE_SUSPENDED
    }
}
