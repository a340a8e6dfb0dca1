/*
 * Continuation for the suspending getNotPaidTaxesIdsByDocument of PrepayTaxesRepository. It stores
 * the value it is resumed with and marks its label, then calls back into that method so the method
 * can continue from the state it saved.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.prepay.usecase.GetPrepayUrlAndSpbBanksUseCase", f = "GetPrepayUrlAndSpbBanksUseCase.kt", l = 58, m = "getNotPaidTaxesIdsByDocument", v = 2)
public final class GetNotPaidTaxesIdsContinuation extends ContinuationImpl {
    public int label;
    public final PrepayTaxesRepository this$0;
    public Object result;

    public GetNotPaidTaxesIdsContinuation(PrepayTaxesRepository prepayTaxesRepository, ContinuationImpl continuation) {
        this.this$0 = prepayTaxesRepository;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags the label so that the re-entered method sees it is resuming
        // this continuation and is not starting a new call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getNotPaidTaxesIdsByDocument(null, this);
    }
}
