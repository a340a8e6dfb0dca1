/*
 * Continuation frame for the suspending getPaymentIdsList call on PrepayTaxesRepository. It stores
 * the resumed result and the state label, and on resume it re-enters that method with itself as
 * the continuation.
 */
package unnamed;

@CoroutineDebugInfo(c = "ru.syredex.android.prepay.usecase.GetPrepayUrlAndSpbBanksUseCase", f = "GetPrepayUrlAndSpbBanksUseCase.kt", l = {48, 49}, m = "getPaymentIdsList", v = 2)
public final class GetPaymentIdsListContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final PrepayTaxesRepository useCase;

    public GetPaymentIdsListContinuation(PrepayTaxesRepository useCase, ContinuationBase continuation) {
        super(continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps the lower bits, so label 1 becomes
        // Integer.MIN_VALUE | 1.
        this.label |= Integer.MIN_VALUE;
        // The first argument is null, and whatever the call returns is returned unchanged.
        Object obj = useCase.getPaymentIdsList(null, this);
        return obj;
    }
}
