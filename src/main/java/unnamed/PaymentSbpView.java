/*
 * Declares the commands the SBP payment screen's presenter sends to its view, each tagged with a
 * Moxy strategy that decides what a view attached later still sees. State-like commands, such as
 * the amount, progress flags, bank name and icon, button visibility and listeners, keep only their
 * latest call and are replayed. One-shot ones, such as errors, dialogs, the bank chooser and
 * saving to the bundle, run once.
 */
package unnamed;

import android.os.Bundle;
import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;
import ru.syredex.android.loading.bottomsheet.LoadingDialogPresenter;
import ru.syredex.android.payment.entities.PaymentSbpResponse;

/**
 * Moxy view of the SBP payment screen; its commands and strategies are those PaymentViewState5 replays.
 */
public interface PaymentSbpView extends MvpView {

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setAmount(String str);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setListeners();

    /**
     * Runs once, so an error already shown does not come back when the view is recreated.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showCheckStatusError(Bundle bundle);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showCheckStatusProgress(boolean z);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showPaymentError(Bundle bundle);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showPaymentProgress(boolean z);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showBankNameAndIcon(String str, String str2);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setSelectBankVisibility(boolean z);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void openBankChooser(SbpPaymentArgs chooserData, String str);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void openCancelPaymentDialog();

    /**
     * Runs once, so a reattach does not write the response into the bundle again.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void saveValuesInBundle(PaymentSbpResponse paymentSbpResponse, boolean z);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showLoadingDialog(LoadingDialogPresenter.Args args);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void hideLoadingDialog();
}
