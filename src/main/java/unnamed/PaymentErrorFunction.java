/*
 * Function reference bound to a PaymentErrorPresenter and called with a clicked list item and a
 * bundle of click details. A payment method item either shows info or attempts to select the
 * method, a retry item reloads payment info, and any other item is ignored.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.payment.error.PaymentErrorPresenter;
import ru.syredex.android.payment.error.usecase.PaymentMethod;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PaymentErrorFunction extends FunctionReferenceImpl implements Function2 {
    public PaymentErrorFunction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are null-checked through getClass, so a null throws NullPointerException.
        // The receiver set by the constructor must be a PaymentErrorPresenter, or the cast throws.
        BaseBundle bundle2 = (Bundle) obj2;
        obj.getClass();
        bundle2.getClass();
        PaymentErrorPresenter paymentErrorPresenter = (PaymentErrorPresenter) this.receiver;
        paymentErrorPresenter.getClass();
        if (obj instanceof PaymentMethodVO) {
            // A bundle without is_info_click reads as false and takes the selection path. The info
            // path shows an empty string when the description is null.
            if (bundle2.getBoolean("is_info_click")) {
                PaymentErrorView viewState = (PaymentErrorView) paymentErrorPresenter.getViewState();
                String errorDescription = ((PaymentMethodVO) obj).getMethod().getErrorDescription();
                viewState.showInfo(errorDescription == null ? "" : errorDescription);
            } else {
                PaymentMethod method = ((PaymentMethodVO) obj).getMethod();
                // An available method clears the error title, shows its info, becomes
                // selectedPaymentMethod, and the method list is shown again. An unavailable method
                // only shows its error title and keeps the earlier selection.
                if (method.available) {
                    ((PaymentErrorView) paymentErrorPresenter.getViewState()).showErrorTitle(null);
                    paymentErrorPresenter.showMethodInfo(method);
                    paymentErrorPresenter.selectedPaymentMethod = method;
                    paymentErrorPresenter.showPaymentMethods(paymentErrorPresenter.paymentMethods);
                } else {
                    ((PaymentErrorView) paymentErrorPresenter.getViewState()).showErrorTitle(method.getErrorTitle());
                }
            }
        } else if (obj instanceof PaymentInfoRetryVO) {
            paymentErrorPresenter.loadPaymentInfo();
        }
        return Unit.INSTANCE;
    }
}
