package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.common.network.response.SbpBanksResponse;

@CoroutineDebugMetadata(c = "ru.syredex.android.prepay.paymethod.usecases.GetSbpBanksUseCase$invoke$2", f = "GetSbpBanksUseCase.kt", l = {}, m = "invokeSuspend", v = 2)
public final class SbpBanksLambda extends nbb implements Function2 {
    public Object response;

    public SbpBanksLambda(int arity, qa2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SbpBanksLambda) (Object) create((SbpBanksResponse) obj, (qa2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Never suspends. It returns the banks list of the response stored by create.
    @Override
    public final Object invokeSuspend(Object obj) {
        SbpBanksResponse banksResponse = (SbpBanksResponse) response;
        mp9.b(obj);
        return banksResponse.getBanks();
    }

    @Override
    public final qa2<Unit> create(Object obj, qa2<?> continuation) {
        // Each call builds a fresh instance with its own response, so concurrent invocations never
        // share the response field.
        SbpBanksLambda lambda = new SbpBanksLambda(2, continuation);
        lambda.response = obj;
        return (qa2<Unit>) (qa2) lambda;
    }
}
