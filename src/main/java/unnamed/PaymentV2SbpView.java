/*
 * Commands the SBP payment code sends to PaymentV2SbpFragment: startSbpPayment shows the bank and
 * the payment progress or error, and the status poller hides the check-status progress.
 * AddToEndSingle commands keep their last call and are replayed to a recreated fragment.
 * OneExecution ones run once, so an alert, the cancel sheet or the bank sheet does not reopen
 * after recreation.
 */
package unnamed;

import android.os.Bundle;
import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;
import ru.syredex.android.payment_v2.entities.PaymentV2Response;

/**
 * Moxy view of the SBP payment (v2) screen; its commands and strategies are those PaymentViewState4 replays.
 */
public interface PaymentV2SbpView extends MvpView {

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showBankNameAndIcon(String bankName, String bankIcon);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showPaymentProgress(boolean isProgress);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showPaymentError(Bundle bundle);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void openCancelPaymentDialog();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setListeners();

    /**
     * The fragment sets bankName as the bank sheet's request key.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void openBankChooser(SbpPaymentArgs sbpPaymentArgs, String bankName);

    /**
     * Puts the response into the fragment's arguments, or removes it when clearPaymentId is true.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void saveValuesInBundle(PaymentV2Response response, boolean clearPaymentId);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showCheckStatusProgress(boolean isProgress);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showCheckStatusError(Bundle bundle);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setSelectBankVisibility(boolean isVisible);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setAmount(String amount);
}
