/*
 * Continuation object for a suspending lookup; resuming it stores the result and re-enters
 * findRecord with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: DeleteDlUseCase.kt */
@DebugMetadata(c = "ru.syredex.android.profile.dl.usecases.DeleteDlUseCase", f = "DeleteDlUseCase.kt", l = {26}, m = "getDl", v = 2)
public final class DeleteDlContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TaxRecordSyncer useCase;

    public DeleteDlContinuation(TaxRecordSyncer taxRecordSyncer, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.useCase = taxRecordSyncer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label flags this as a resumption, so the re-entered method
        // continues from its saved state using this object.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.findRecord(0L, this);
    }
}
