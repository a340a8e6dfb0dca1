package unnamed;

import java.util.List;
import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * Moxy view of the payment error screen; its commands and strategies are those PaymentViewState7 replays.
 */
public interface PaymentErrorView extends MvpView {

    @StateStrategyType(OneExecutionStateStrategy.class)
    void openErrorInfoDialog(String str);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void openCancelPaymentDialog();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setEnablePayButton(boolean z);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showErrorView(String str);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setTransactionId(String str);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void scrollBottom();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showError(String str, String str2);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void initAdapter();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setListeners();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setHelpVisibility(boolean z);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setPayButton(int i, int i2, String str, String str2, String str3);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void openBankChooser(SbpPaymentArgs sbpPaymentArgs, String str);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showItems(List<? extends Object> list);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void openWebDialog(String str);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showAmount(String str);
}
