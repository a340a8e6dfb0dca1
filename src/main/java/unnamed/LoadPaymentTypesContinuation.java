/*
 * Continuation for the suspending loadPaymentTypes call on MainActivityPresenter. When resumed it
 * stores the result and re-enters loadPaymentTypes, passing itself.
 */
package unnamed;

import ru.syredex.android.main.MainActivityPresenter;

public final class LoadPaymentTypesContinuation extends ContinuationImpl {
    public final MainActivityPresenter presenter;

    public Object result;

    public int label;

    public LoadPaymentTypesContinuation(MainActivityPresenter presenter, ContinuationImpl completion) {
        super(completion);
        this.presenter = presenter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the highest bit of label and leaves the lower bits intact. For example, a label of
        // 1 becomes Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        return this.presenter.loadPaymentTypes(this);
    }
}
