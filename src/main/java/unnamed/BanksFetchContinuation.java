/*
 * Coroutine body that turns a list of banks into the result of AppUtils.resolveBankApps, using the
 * Android context held by the loader. The coroutine machinery calls create to get a fresh copy
 * bound to a new continuation, then invokeSuspend runs the work. The body never suspends, so the
 * resolved list is returned directly as the coroutine result.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.common.network.response.Bank;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.prepay.usecase.GetSpbBanksForWebUseCase$getInstalledSbpBanks$2", f = "GetSpbBanksForWebUseCase.kt", l = {}, m = "invokeSuspend", v = 2)
public final class BanksFetchContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super List<? extends Bank>>, Object> {
    // Input list handed unchanged to resolveBankApps; it is shared with every copy made by create.
    public final List<Bank> banks;
    public final StartupConfigLoader loader;

    // The arity 2 matches the two parameters of invoke: the scope and the continuation.
    public BanksFetchContinuation(StartupConfigLoader startupConfigLoader, List<Bank> list, Continuation<? super BanksFetchContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.loader = startupConfigLoader;
        this.banks = list;
    }

    // Copies keep the same loader and bank list and differ only in the continuation they resume.
    @Override // unnamed.SuspendLambda
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BanksFetchContinuation(this.loader, this.banks, (Continuation) continuation);
    }

    // The scope argument is not used by the body; only the continuation matters for the new copy.
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super List<? extends Bank>> continuation) {
        return ((BanksFetchContinuation) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // unnamed.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The incoming result is passed to throwOnFailure before any work is done, so a failed
        // resume surfaces here rather than being treated as data.
        ResultKt.throwOnFailure(obj);
        // The loader supplies the context at run time, so it must already be able to return one
        // when the coroutine runs.
        return AppUtils.resolveBankApps(this.loader.getContext(), this.banks);
    }
}
