/*
 * Holds the suspended state of a loadBanks call on an SbpBanksLoader: invokeSuspend stores the
 * resume value, sets the sign bit of label and calls loadBanks again with null and itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.payment.error.usecase.GetAllSbpBanksUseCase", f = "GetAllSbpBanksUseCase.kt", l = {26, 27, 29}, m = "getSbpBanks", v = 2)
public final class GetSbpBanksContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SbpBanksLoader loader;

    public GetSbpBanksContinuation(SbpBanksLoader sbpBanksLoader, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.loader = sbpBanksLoader;
    }

    @Override // unnamed.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE only sets the sign bit; all other bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        return this.loader.loadBanks(null, this);
    }
}
