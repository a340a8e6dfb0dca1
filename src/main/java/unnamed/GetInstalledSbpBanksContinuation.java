/*
 * Coroutine body that returns the result of AppUtils.resolveBankApps for the use case's context
 * and the list of all banks. It runs straight through with no suspension point. create copies the
 * captured use case and bank list into a fresh instance bound to a new continuation. invoke builds
 * such an instance and runs its invokeSuspend with Unit.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.common.network.response.Bank;

@CoroutineDebugInfo(c = "ru.syredex.android.payment.error.usecase.GetInstalledSbpBanksUseCase$getInstalledSbpBanks$2", f = "GetInstalledSbpBanksUseCase.kt", l = {}, m = "invokeSuspend", v = 2)
public final class GetInstalledSbpBanksContinuation extends SuspendLambdaBase implements Function2 {
    public final List<Bank> $allBanks;
    public final GetInstalledSbpBanksUseCase useCase;

    public GetInstalledSbpBanksContinuation(GetInstalledSbpBanksUseCase useCase, List<Bank> allBanks, ContinuationHandle<? super GetInstalledSbpBanksContinuation> completion) {
        super(2, (ContinuationHandle) completion);
        this.useCase = useCase;
        this.$allBanks = allBanks;
    }

    @Override
    public final ContinuationHandle<Unit> create(Object obj, ContinuationHandle<?> continuation) {
        // Each call yields a new instance, so one lambda object can be started many times and the
        // runs share only the two captured references.
        return (ContinuationHandle<Unit>) (ContinuationHandle) new GetInstalledSbpBanksContinuation(useCase, $allBanks, (ContinuationHandle) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((GetInstalledSbpBanksContinuation) (Object) create((CoroutineScopeRef) scope, (ContinuationHandle) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // unnamed.SuspendLambdaBase
    public final Object invokeSuspend(Object obj) {
        CoroutineStateFlag coroutineSingletons = CoroutineStateFlag.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        return AppUtils.resolveBankApps(useCase.context, $allBanks);
    }
}
