/*
 * Suspend-lambda body taking two arguments that completes without suspending. invoke first calls
 * create for a fresh instance bound to the given completion, then runs invokeSuspend on that
 * instance, so no state carries over between calls.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "ru.syredex.android.taxes.details.movetopaid.MoveToPaidTaxPresenter$moveTaxToPaidAndReload$2$3", f = "MoveToPaidTaxPresenter.kt", l = {}, m = "invokeSuspend", v = 2)
public final class MoveTaxToPaidAndReloadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Finishes without suspending: it hands result to ResultKt.throwOnFailure and then returns Result.Success wrapping Unit.
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return new Result.Success<>(Unit.INSTANCE);
    }

    // create always passes 2 as the arity here, matching the two arguments of invoke.
    public MoveTaxToPaidAndReloadContinuation(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The value argument is ignored; only the completion continuation is carried into the new
        // instance.
        return (Continuation<Unit>) (Continuation) new MoveTaxToPaidAndReloadContinuation(2, completion);
    }

    // Since Unit is passed as the resume value, throwOnFailure has no failure to rethrow on this
    // path.
    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // The first argument must be a CoroutineScope, or the cast throws ClassCastException.
        return ((MoveTaxToPaidAndReloadContinuation) (Object) create((CoroutineScope) arg0, (Continuation) arg1)).invokeSuspend(Unit.INSTANCE);
    }
}
