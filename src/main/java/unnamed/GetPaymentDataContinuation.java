/*
 * Holds the suspended state of PrepayRevolutionPresenter.getPaymentData: a PaymentParams, a
 * PayMethod, the label and the result. It resumes that function when the awaited result arrives.
 */
package unnamed;

import ru.syredex.android.prepay.revolution.PrepayRevolutionPresenter;
import ru.syredex.android.prepay.revolution.paymethods.PayMethodsPresenter;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.prepay.revolution.PrepayRevolutionPresenter", f = "PrepayRevolutionPresenter.kt", l = {428}, m = "getPaymentData", v = 2)
public final class GetPaymentDataContinuation extends ContinuationImpl {
    public PaymentParams L$0;
    public PayMethodsPresenter.PayMethod L$1;
    public Object result;
    public int label;
    public final PrepayRevolutionPresenter this$0;

    public GetPaymentDataContinuation(PrepayRevolutionPresenter prepayRevolutionPresenter, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = prepayRevolutionPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this as a resumption, so getPaymentData reuses this
        // object and its saved fields instead of starting a fresh call.
        this.label |= Integer.MIN_VALUE;
        return PrepayRevolutionPresenter.getPaymentData$suspendImpl(this.this$0, null, null, this);
    }
}
