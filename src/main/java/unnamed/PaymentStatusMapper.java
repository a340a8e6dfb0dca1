/*
 * Maps a payment status response to a check result: SUCCESS becomes Completed, PRE_SUCCESS becomes
 * Pending, and ERROR becomes Failed with no cause.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import ru.syredex.android.payment.entities.PaymentStatusResponse;
import com.google.android.gms.common.api.Status;

public final class PaymentStatusMapper implements Function1 {

    @Override
    public final Object invoke(Object p1) {
        PaymentStatusResponse response = (PaymentStatusResponse) p1;
        // getClass makes a null response fail here with a NullPointerException.
        response.getClass();
        PaymentStatusResponse.Status paymentStatus = response.paymentStatus;
        switch (paymentStatus) {
            case SUCCESS:
                return CheckPaymentStatusUseCase.CheckPaymentStatusResult.Completed.INSTANCE;
            case ERROR:
                return new CheckPaymentStatusUseCase.CheckPaymentStatusResult.Failed(null);
            case PRE_SUCCESS: {
                return CheckPaymentStatusUseCase.CheckPaymentStatusResult.Pending.INSTANCE;
            }
            default: {
                // Any status other than the three handled above goes to WhenErrors.noBranchMatched
                // instead of producing a result.
                WhenErrors.noBranchMatched();
                return null;
            }
        }
    }
}
