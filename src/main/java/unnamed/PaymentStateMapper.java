/*
 * Mapping function that runs the held transform on its input and casts the result to the
 * presenter's ListData. A null input throws NullPointerException, and any other result type throws
 * ClassCastException.
 */
package unnamed;

import ru.syredex.android.payment.PaymentPresenter;

public final class PaymentStateMapper implements Function {
    public final StateTransform transform;

    public PaymentStateMapper(StateTransform stateTransform) {
        this.transform = stateTransform;
    }

    @Override
    public final Object apply(Object obj) {
        obj.getClass();
        return (PaymentPresenter.ListData) this.transform.invoke(obj);
    }
}
