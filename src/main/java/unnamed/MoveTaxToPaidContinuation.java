/*
 * Holds the suspended-call state for the presenter's move-to-paid-and-reload method, keeping the
 * label, a delay and the last result between resumptions.
 */
package unnamed;

import ru.syredex.android.taxes.details.movetopaid.MoveToPaidTaxPresenter;

public final class MoveTaxToPaidContinuation extends ContinuationImpl {
    public long delay;
    public int label;
    public final MoveToPaidTaxPresenter presenter;
    public Object result;

    public MoveTaxToPaidContinuation(MoveToPaidTaxPresenter moveToPaidTaxPresenter, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.presenter = moveToPaidTaxPresenter;
    }

    @Override // unnamed.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this object as a resumption before the method is
        // re-entered with 0L and this object.
        this.label |= Integer.MIN_VALUE;
        return MoveToPaidTaxPresenter.moveTaxToPaidAndReload(this.presenter, 0L, this);
    }
}
