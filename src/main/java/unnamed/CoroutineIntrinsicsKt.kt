/*
 * Starts suspend lambdas with a receiver without an interceptor in between, and leaves
 * interception as a separate step. createCoroutineUnintercepted returns a continuation that runs
 * the block when it is first resumed. startCoroutineUninterceptedOrReturn calls the block at once
 * and returns either its value or the suspension marker. The file-level suppressions let this code
 * use the standard library's internal continuation classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

@Suppress("UNCHECKED_CAST")
fun <R, T> (suspend R.() -> T).createCoroutineUnintercepted(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> {
    // Compiled suspend lambdas already extend BaseContinuationImpl and can build their own fresh
    // state machine through create.
    if (this is BaseContinuationImpl) {
        return create(receiver, completion)
    }
    val context = completion.context
    // The first resume runs the block, the second one hands back its result
    if (context === EmptyCoroutineContext) {
        return object : RestrictedContinuationImpl(completion as Continuation<Any?>) {
            private var label = 0

            override fun invokeSuspend(result: Result<Any?>): Any? =
                when (label) {
                    0 -> {
                        label = 1
                        // A failure passed to the first resume is rethrown here, before the block
                        // ever runs.
                        result.getOrThrow()
                        (this@createCoroutineUnintercepted as Function2<R, Continuation<Any?>, Any?>)
                            .invoke(receiver, this)
                    }
                    1 -> {
                        label = 2
                        result.getOrThrow()
                    }
                    else -> error("This coroutine had already completed")
                }
        } as Continuation<Unit>
    }
    return object : ContinuationImpl(completion as Continuation<Any?>, context) {
        private var label = 0

        override fun invokeSuspend(result: Result<Any?>): Any? =
            when (label) {
                0 -> {
                    label = 1
                    result.getOrThrow()
                    (this@createCoroutineUnintercepted as Function2<R, Continuation<Any?>, Any?>)
                        .invoke(receiver, this)
                }
                1 -> {
                    label = 2
                    result.getOrThrow()
                }
                else -> error("This coroutine had already completed")
            }
    } as Continuation<Unit>
}

/**
 * Only ContinuationImpl instances go through their own intercepted(); any other continuation is
 * returned unchanged.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Continuation<T>.intercepted(): Continuation<T> =
    ((this as? ContinuationImpl)?.intercepted() ?: this) as Continuation<T>

@Suppress("UNCHECKED_CAST")
fun <R, T> (suspend R.() -> T).startCoroutineUninterceptedOrReturn(
    receiver: R,
    completion: Continuation<T>
): Any? {
    val context = completion.context
    val continuation: BaseContinuationImpl = if (context === EmptyCoroutineContext) {
        RestrictedWrappedContinuation(completion)
    } else {
        WrappedContinuation(completion, context)
    }
    // The block runs right away in the caller's frame with the wrapper as its continuation, and
    // its return value goes straight back to the caller.
    return (this as Function2<R, Continuation<*>, Any?>).invoke(receiver, continuation)
}
