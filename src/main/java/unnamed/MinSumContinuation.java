/*
 * Continuation state for the presenter's suspend method getMinSumToConfirmPayment. It holds the
 * last result and the state label, and resumes that method.
 */
package unnamed;

import ru.syredex.android.prepay.revolution.PrepayRevolutionPresenter;

@ContinuationMetadata(c = "ru.syredex.android.prepay.revolution.PrepayRevolutionPresenter", f = "PrepayRevolutionPresenter.kt", l = 461, m = "getMinSumToConfirmPayment", v = 2)
public final class MinSumContinuation extends SuspendContinuation {
    public Object result;
    public int label;
    public final PrepayRevolutionPresenter presenter;

    public MinSumContinuation(PrepayRevolutionPresenter presenter, SuspendContinuation completion) {
        super(completion);
        this.presenter = presenter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label is set before the method is re-entered with this object, which
        // marks the call as a resume; the lower bits keep the state number.
        this.label |= Integer.MIN_VALUE;
        return this.presenter.getMinSumToConfirmPayment(this);
    }
}
