/*
 * Carries the internal presenter state, resume label and result for a suspending call on
 * FinesListPresenter, and resumes by re-entering mergeWidgets.
 */
package ru.syredex.android.fines.list;

import unnamed.ContinuationImpl;
import unnamed.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.fines.list.FinesListPresenter", f = "FinesListPresenter.kt", l = {369}, m = "getData", v = 2)
public final class FinesListPresenterGetDataContinuation extends ContinuationImpl {
    public FinesListPresenter.FinesListInternalState state;
    public Object result;
    public int label;
    public final FinesListPresenter presenter;

    public FinesListPresenterGetDataContinuation(FinesListPresenter presenter, ContinuationImpl continuation) {
        super(continuation);
        this.presenter = presenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The presenter and this object are the only values passed; the second argument is null.
        return FinesListPresenter.mergeWidgets(this.presenter, null, this);
    }
}
