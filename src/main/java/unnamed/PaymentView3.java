/*
 * Moxy view contract for a payment screen. AddToEndSingle keeps only the latest call of each
 * command for replay when the view reattaches.
 */
package unnamed;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.syredex.android.common.entities.Fine;
import ru.syredex.android.payment.PaymentTypesModel;

@AddToEndSingle
public interface PaymentView3 extends MvpView {
    /**
     * OneExecution delivers the step change once and does not replay it on reattach.
     */
    @OneExecution
    void setStep(int step);

    void showPaymentDetails(String text, Integer count, boolean del_press);

    void showFine(Fine fine);

    void hideLoading();

    void showPaymentType(PaymentTypesModel.PaymentTypes paymentType, long id_cred_crd);
}
