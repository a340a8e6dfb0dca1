/*
 * Completable deferred value with no parent job. Completing exceptionally wraps the throwable in
 * an ExceptionResult, the select clause pairs this object with enter and exit callbacks, and
 * awaiting hands off to the inherited awaitInternal.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DeferredValue<T> extends ProfileIdsDeferred implements CompletableValue<T> {
    public DeferredValue() {
        super(true);
        initParentJob(null);
    }

    @Override
    public final boolean completeExceptionally(Throwable th) {
        return makeCompleting(new ExceptionResult(th, false));
    }

    @Override
    public final FlowStateSpec getSelectClause() {
        EnterCallback enterCallback = EnterCallback.INSTANCE;
        enterCallback.getClass();
        // Each callback goes through an arity check for three arguments before being stored in the
        // clause.
        HeadersAccessor.checkFunctionArity(3, enterCallback);
        ExitCallback exitCallback = ExitCallback.INSTANCE;
        exitCallback.getClass();
        HeadersAccessor.checkFunctionArity(3, exitCallback);
        return new FlowStateSpec<>(this, enterCallback, exitCallback, null);
    }

    @Override
    public final Object awaitValue(Continuation<? super T> continuation) {
        Object m = awaitInternal((Continuation) continuation);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        return m;
    }
}
