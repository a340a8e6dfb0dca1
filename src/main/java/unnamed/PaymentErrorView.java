/*
 * Declares the payment error screen's Moxy view commands, each with its strategy.
 * AddToEndSingleStrategy commands hold screen state, such as the pay button, the amount, the items
 * and the error view, and Moxy replays the latest of each to a view that attaches later.
 * OneExecutionStateStrategy commands open dialogs, the bank chooser or a web page, or scroll the
 * screen, and they reach only the views attached at that time.
 */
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
    void openErrorInfoDialog(String errorInfo);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void openCancelPaymentDialog();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setEnablePayButton(boolean enabled);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showErrorView(String errorText);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setTransactionId(String transactionId);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void scrollBottom();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showError(String title, String message);

    /**
     * initAdapter and setListeners are stored like the other state commands. A recreated view
     * therefore runs its adapter and listener setup again when it attaches.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void initAdapter();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setListeners();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setHelpVisibility(boolean visible);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setPayButton(int backgroundColorRes, int iconColorRes, String buttonText, String iconText, String iconUrl);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void openBankChooser(SbpPaymentArgs sbpPaymentArgs, String str);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showItems(List<? extends Object> items);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void openWebDialog(String url);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showAmount(String amount);
}
