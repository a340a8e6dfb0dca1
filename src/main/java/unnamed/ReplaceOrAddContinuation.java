/*
 * Continuation state for the presenter's suspend method replaceOrAddAllPaidItem, with items and
 * savedPresenter fields alongside the last result and the state label.
 */
package unnamed;

import java.util.ArrayList;

import ru.syredex.android.taxes.list.TaxesListPresenter;

@ContinuationMetadata(c = "ru.syredex.android.taxes.list.TaxesListPresenter", f = "TaxesListPresenter.kt", l = 373, m = "replaceOrAddAllPaidItem", v = 2)
public final class ReplaceOrAddContinuation extends SuspendContinuation {
    public ArrayList items;
    public TaxesListPresenter savedPresenter;
    public Object result;
    public int label;
    public final TaxesListPresenter presenter;

    public ReplaceOrAddContinuation(TaxesListPresenter presenter, SuspendContinuation completion) {
        super(completion);
        this.presenter = presenter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Resumes by re-entering the method with a null first argument and this object. The top
        // bit set on label just before marks the call as a resume.
        return this.presenter.replaceOrAddAllPaidItem(null, this);
    }
}
