/*
 * Kotlin function reference bound to a PaymentV2ErrorPresenter that handles a clicked item plus a
 * Bundle. A PaymentV2MethodVO either shows its info text or, if enabled, becomes the selected
 * method; a disabled one puts its disabled reason in the title. A PaymentError starts a coroutine
 * in the presenter's scope, and any other item is ignored.
 */
package unnamed;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.payment_v2.entities.PaymentV2Method;
import ru.syredex.android.payment_v2.error.PaymentV2ErrorPresenter;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PaymentErrorHandler extends FunctionReferenceImpl implements Function2 {
    public PaymentErrorHandler(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Bundle.getBoolean returns false for a missing key, so the info branch needs the flag set
        // explicitly.
        Bundle bundle = (Bundle) obj2;
        PaymentV2ErrorPresenter paymentV2ErrorPresenter = (PaymentV2ErrorPresenter) this.receiver;
        paymentV2ErrorPresenter.getClass();
        if (obj instanceof PaymentV2MethodVO) {
            if (bundle.getBoolean("is_info_click")) {
                // A null info is shown as an empty message.
                String str = ((PaymentV2MethodVO) obj).getMethod().info;
                ((FineDetailsView) paymentV2ErrorPresenter.getViewState()).showMessage(str != null ? str : "");
            } else {
                PaymentV2Method paymentV2Method = ((PaymentV2MethodVO) obj).getMethod();
                // An enabled method clears the title, shows its status and is stored as
                // selectedMethod before the method list is redrawn.
                if (paymentV2Method.isEnabled) {
                    ((FineDetailsView) paymentV2ErrorPresenter.getViewState()).showTitle(null);
                    paymentV2ErrorPresenter.showMethodStatus(paymentV2Method);
                    paymentV2ErrorPresenter.selectedMethod = paymentV2Method;
                    paymentV2ErrorPresenter.showMethods(paymentV2ErrorPresenter.getMethods());
                } else {
                    ((FineDetailsView) paymentV2ErrorPresenter.getViewState()).showTitle(paymentV2Method.disabledReason);
                }
            }
        } else if (obj instanceof PaymentError) {
            Integer title = paymentV2ErrorPresenter.getState().getTitle();
            // launch returns at once; the title is read beforehand and handed to the block.
            CoroutineBuilders.launch(PresenterScope.of(paymentV2ErrorPresenter), null, null, new PaymentErrorClickBlock(paymentV2ErrorPresenter, title, null), 3);
        }
        return Unit.INSTANCE;
    }
}
