/*
 * State object for a suspendable buildResult call on PaymentItemsBuilder. Its fields carry working
 * values, namely the extra screen config, fines and object lists, payment info, a result list and
 * a count. Resuming records the result and calls buildResult again, passing this object.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import ru.syredex.android.prepay.revolution.PrepayRevolutionContract$PrepayRevolutionExtraScreenConfig;
import ru.syredex.android.prepay.revolution.paymethods.usecase.response.PaymentInfoResponse;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.prepay.revolution.payobjects.usecases.GetFinesPaymentObjectsUseCase", f = "GetFinesPaymentObjectsUseCase.kt", l = {42,
        43}, m = "load", v = 2)
public final class LoadFinesPaymentObjectsContinuation extends ContinuationImpl
{
    public PrepayRevolutionContract$PrepayRevolutionExtraScreenConfig extraScreenConfig;
    public List fines;
    public List objects;
    public PaymentInfoResponse paymentInfo;
    public ArrayList resultList;
    public int count;
    public Object result;
    public final PaymentItemsBuilder useCase;
    public int label;

    public LoadFinesPaymentObjectsContinuation(final PaymentItemsBuilder useCase, final ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Only the sign bit of label is set here; the lower bits keep their value across the
        // resume.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.buildResult(null, null, null, null, this);
    }
}
