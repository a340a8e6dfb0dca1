/*
 * Suspend lambda that takes an SBP banks response and returns its banks list, for use as a
 * coroutine block.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.common.network.response.SbpBanksResponse;

@DebugMetadata(c = "ru.syredex.android.prepay.paymethod.usecases.GetSbpBanksUseCase$invoke$2", f = "GetSbpBanksUseCase.kt", l = {}, m = "invokeSuspend", v = 2)
public final class SbpBanksLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    // The response given to create. Each run reads it from its own fresh instance.
    public Object response;

    public SbpBanksLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object banksResponse, Object continuation) {
        // Builds a new instance bound to the response and continuation, then runs its body at once
        // with Unit as the resume value.
        return ((SbpBanksLambda) (Object) create((SbpBanksResponse) banksResponse, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The body has no suspension points, so it always finishes in this call. throwOnFailure
        // rethrows if the resume value holds a failure; otherwise the banks list is returned.
        SbpBanksResponse banksResponse = (SbpBanksResponse) response;
        ResultKt.throwOnFailure(result);
        return banksResponse.getBanks();
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Uses a fresh instance for each call, so concurrent invocations do not share the stored
        // response.
        SbpBanksLambda lambda = new SbpBanksLambda(2, continuation);
        lambda.response = value;
        return (Continuation<Unit>) (Continuation) lambda;
    }
}
