/*
 * Suspends until the wrapped composition's owner completes await on its pendingWork, then finishes
 * with Unit. State 0 starts the await and returns the suspend marker if it does not finish at
 * once; state 1 is the resume after that wait.
 */
package unnamed

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.CoroutineSingletons

class WrappedCompositionContinuation(
    val wrappedComposition: WrappedComposition,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Any?>?, Any?> {

    /**
     * 0 before the await, 1 after it has been started.
     */
    var label = 0

    /**
     * Builds a fresh instance for the same composition, so each invocation starts at label 0.
     */
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
        return WrappedCompositionContinuation(this.wrappedComposition, completion as Continuation<Any?>?) as Continuation<Unit>
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>?): Any? {
        return (create(p1, p2) as WrappedCompositionContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspend = CoroutineSingletons.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                CoroutineErrors.throwOnFailure(result)
                val composition: WrappedComposition = this.wrappedComposition
                // Set before awaiting so that resuming after a suspension lands in state 1.
                this.label = 1
                // Identity check against the suspend marker; any other result means the await
                // finished immediately and control falls through to Unit.
                if (composition.owner.pendingWork.await(this) === suspend) {
                    return suspend
                }
            }

            1 -> {
                // Resumed after the await; only a failure is acted on, by being rethrown.
                CoroutineErrors.throwOnFailure(result)
            }

            else -> throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
        }
        // Reached from state 0 without suspension or from state 1; the await's own value is not
        // used.
        return Unit
    }
}
