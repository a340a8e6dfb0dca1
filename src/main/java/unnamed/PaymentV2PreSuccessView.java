package unnamed;

import moxy.MvpView;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * Moxy view of the payment (v2) pre-success screen; its commands and strategies are those PaymentV2PreSuccessViewState replays.
 */
public interface PaymentV2PreSuccessView extends MvpView {

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showTransactionId(String transactionId);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showAmount(String amount);
}
