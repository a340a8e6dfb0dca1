/*
 * Saves the suspended state of
 * PayMethodsPresenter.selectDefaultPaymentMethod$selectAndUpdateButton, keeping a presenter in L$0
 * and a payment method in L$1. On resume it re-enters that method with itself as the continuation.
 */
package unnamed;

import ru.syredex.android.prepay.revolution.paymethods.PayMethodsPresenter;
import ru.syredex.android.prepay.revolution.paymethods.usecase.response.PaymentMethod;

@DebugInfo(c = "ru.syredex.android.prepay.revolution.paymethods.PayMethodsPresenter", f = "PayMethodsPresenter.kt", l = {415}, m = "selectDefaultPaymentMethod$selectAndUpdateButton", v = 2)
public final class SelectPaymentMethodContinuation extends ContinuationFrame {
    public PayMethodsPresenter L$0;
    public PaymentMethod L$1;
    public Object result;
    public int label;

    public SelectPaymentMethodContinuation(CoroutineContinuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the call as a resumption, following the Kotlin
        // coroutine convention, so the frame's stored label and fields are used.
        this.label |= Integer.MIN_VALUE;
        return PayMethodsPresenter.selectDefaultPaymentMethod$selectAndUpdateButton(null, (PaymentMethod) null, this);
    }
}
