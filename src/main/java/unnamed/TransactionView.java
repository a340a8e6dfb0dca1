package unnamed;

import java.util.List;
import moxy.MvpView;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * Moxy view of the payment (v2) success screen; its commands and strategies are those TransactionViewState replays.
 */
public interface TransactionView extends MvpView {

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showAmount(String amount);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void setItems(List<Object> items);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showTransactionId(String transactionId);
}
