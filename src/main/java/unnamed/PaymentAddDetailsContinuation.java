/*
 * Continuation state for the suspending PaymentPresenter.addPaymentDetails: it stores the resume
 * value and re-enters that method with itself as the continuation.
 */
package unnamed;

import ru.syredex.android.payment.PaymentPresenter;

@vm2(c = "ru.syredex.android.payment.PaymentPresenter", f = "PaymentPresenter.kt", l = {289}, m = "addPaymentDetails", v = 2)
public final class PaymentAddDetailsContinuation extends sa2 {
    public int label;
    public Object result;
    public final PaymentPresenter<SheetView> presenter;

    public PaymentAddDetailsContinuation(PaymentPresenter paymentPresenter, sa2 continuation) {
        super(continuation);
        this.presenter = paymentPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label while keeping its lower bits, then re-enters with null for the
        // second argument.
        this.label |= 0x80000000;
        return PaymentPresenter.addPaymentDetails(this.presenter, null, this);
    }
}
