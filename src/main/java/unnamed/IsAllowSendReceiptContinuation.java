/*
 * Holds the resume state of the suspending PaymentPresenter.isAllowSendReceipt. On resume it
 * stores the result and calls that method again with itself, so it continues from label.
 */
package unnamed;

import ru.syredex.android.payment.PaymentPresenter;

@CoroutineDebugInfo(c = "ru.syredex.android.payment.PaymentPresenter", f = "PaymentPresenter.kt", l = {81}, m = "isAllowSendReceipt", v = 2)
public final class IsAllowSendReceiptContinuation extends ContinuationBase {
    public final PaymentPresenter<SheetView> presenter;
    public Object result;
    public int label;

    public IsAllowSendReceiptContinuation(PaymentPresenter paymentPresenter, ContinuationBase continuation) {
        super(continuation);
        presenter = paymentPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit marks a resumed call and keeps the low bits as the state number.
        label |= Integer.MIN_VALUE;
        return presenter.isAllowSendReceipt(this);
    }
}
