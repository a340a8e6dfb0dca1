/*
 * Holds the resumed result and state label for GetPaymentInfoWithSbpBanksUseCase.getData, and
 * re-enters that method with itself when resumed.
 */
package ru.syredex.android.prepay.revolution.paymethods.usecase;

import org.jetbrains.annotations.NotNull;

import unnamed.Continuation2;
import unnamed.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.prepay.revolution.paymethods.usecase.GetPaymentInfoWithSbpBanksUseCase", f = "GetPaymentInfoWithSbpBanksUseCase.kt", l = { 21, 22, 26 }, m = "getData", v = 2)
public final class GetDataContinuation extends Continuation2 {

    public Object result;
    public int labelState;
    public final GetPaymentInfoWithSbpBanksUseCase useCase;
    public GetPaymentInfoUseCase.Params outerState;

    public GetDataContinuation(final GetPaymentInfoWithSbpBanksUseCase useCase, final Continuation2 completion) {
        super(completion);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(@NotNull final Object result) {
        this.result = result;
        // OR-ing in 0x80000000 sets only the top bit and keeps the lower bits, so a label of 2
        // becomes 0x80000002.
        this.labelState |= 0x80000000;
        // The first argument is null here; getData receives this object as its continuation.
        return this.useCase.getData(null, this);
    }
}
