/*
 * Holds the suspended state of a tax payment objects load. taxId, L$0 and L$1 keep values across
 * the suspension, and invokeSuspend resumes by calling buildItems on the stored mapper with
 * itself.
 */
package unnamed;

import java.util.List;

import ru.syredex.android.prepay.revolution.paymethods.usecase.response.PaymentInfoResponse;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.prepay.revolution.payobjects.usecases.GetTaxesPaymentObjectsUseCase", f = "GetTaxesPaymentObjectsUseCase.kt", l = {32}, m = "load", v = 2)
public final class LoadTaxesPaymentObjectsContinuation extends ContinuationImpl {
    public Long taxId;
    public PaymentInfoResponse L$0;
    public List L$1;
    public Object result;
    public int label;
    public final PaymentTaxMapper local;

    public LoadTaxesPaymentObjectsContinuation(PaymentTaxMapper paymentTaxMapper, ContinuationImpl continuation) {
        super(continuation);
        this.local = paymentTaxMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in the sign bit keeps the state number in the low bits: label 1 becomes
        // -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.local.buildItems(null, null, null, this);
    }
}
