/*
 * Turns a list of items into a Banks value pairing the full list with the list
 * filterInstalledBanks returns for the use case's app. create makes a fresh instance holding the
 * list, and invoke calls create and then runs invokeSuspend, which finishes without suspending.
 */
package ru.syredex.android.prepay.revolution.paymethods.usecase;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.AppConfig2;
import unnamed.Continuation;
import unnamed.CoroutineSingletons;
import unnamed.DebugMetadata;
import unnamed.ResultKt;
import unnamed.SuspendLambda;

@DebugMetadata(c = "ru.syredex.android.prepay.revolution.paymethods.usecase.GetPaymentInfoWithSbpBanksUseCase$getData$2", f = "GetPaymentInfoWithSbpBanksUseCase.kt", l = {}, m = "invokeSuspend", v = 2)
public final class GetDataLambda extends SuspendLambda implements Function2 {

    public Object items;
    public final GetPaymentInfoWithSbpBanksUseCase useCase;

    public GetDataLambda(final GetPaymentInfoWithSbpBanksUseCase useCase, @Nullable final Continuation<? super GetDataLambda> completion) {
        super(2, (Continuation) completion);
        this.useCase = useCase;
    }

    @NotNull
    @Override
    public final Continuation<Unit> create(@Nullable final Object p1, @NotNull final Continuation<?> completion) {
        final GetDataLambda lambda = new GetDataLambda(this.useCase, (Continuation) completion);
        // The argument is kept untyped here and cast back to List in invokeSuspend.
        lambda.items = p1;
        return (Continuation<Unit>) (Continuation) lambda;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        // The first argument is cast to List before create, so any other type fails with
        // ClassCastException at this point.
        return ((GetDataLambda) (Object) create((List) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull final Object result) {
        final List items = (List) this.items;
        final CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        final List banks = AppConfig2.filterInstalledBanks(this.useCase.app, items);
        // Both lists go into the result, the unfiltered items first and the filtered banks second.
        return new GetPaymentInfoWithSbpBanksUseCase.Banks(items, banks);
    }
}
