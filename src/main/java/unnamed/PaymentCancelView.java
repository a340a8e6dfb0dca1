package unnamed;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * Moxy view of the cancel-payment sheet; its commands and strategies are those ActionViewState replays.
 */
public interface PaymentCancelView extends MvpView {

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setListeners();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void exit();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void sendResult(boolean result);
}
