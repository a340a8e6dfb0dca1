/*
 * A suspend lambda that takes a call-to-action response and resolves to its item list without ever
 * suspending. create builds a fresh instance and copies the incoming argument into its response
 * field. invoke calls create and then runs invokeSuspend on that new instance, which rethrows a
 * failed resumption result and otherwise returns the response's items.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.common.network.response.CallToActionResponse;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.payment.success.GetCTAUseCase$invoke$2", f = "GetCTAUseCase.kt", l = {}, m = "invokeSuspend", v = 2)
public final class CallToActionLambda
extends SuspendLambda
implements Function2<Object, Object, Object> {
    // Filled by create before invokeSuspend reads it. An instance made only through the
    // constructor leaves it null.
    public Object response;

    public CallToActionLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        CallToActionLambda lambda = new CallToActionLambda(2, continuation);
        lambda.response = value;
        return (Continuation<Unit>) (Continuation) lambda;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((CallToActionLambda) (Object) this.create((CallToActionResponse) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CallToActionResponse callToActionResponse = (CallToActionResponse) this.response;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the coroutine was resumed with a failure, so the items are read only after
        // a successful start.
        ResultKt.throwOnFailure(result);
        return callToActionResponse.getItems();
    }
}
