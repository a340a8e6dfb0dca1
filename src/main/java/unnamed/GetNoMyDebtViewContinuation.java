/*
 * Keeps the suspended state of TaxesListPresenter.getNoMyDebtViewInList. When resumed, it stores
 * the result and calls that method again with itself, so the method can carry on after its pause.
 */
package unnamed;

import ru.syredex.android.taxes.list.TaxesListPresenter;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: TaxesListPresenter.kt */
@DebugMetadata(c = "ru.syredex.android.taxes.list.TaxesListPresenter", f = "TaxesListPresenter.kt", l = {386}, m = "getNoMyDebtViewInList", v = 2)
public final class GetNoMyDebtViewContinuation extends ContinuationImpl {
    // Holds a boolean across the suspension point.
    public boolean flag;
    public Object result;
    public final TaxesListPresenter this$0;
    public int suspendState = 0;
    public GetNoMyDebtViewContinuation(TaxesListPresenter taxesListPresenter, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = taxesListPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the next entry as a resume of this continuation rather than a
        // fresh call.
        this.suspendState |= Integer.MIN_VALUE;
        return this.this$0.getNoMyDebtViewInList(false, this);
    }
}
