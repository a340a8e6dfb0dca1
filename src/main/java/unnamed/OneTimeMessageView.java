/*
 * View contract to show or dismiss a review dialog; the strategy runs each command once and does
 * not replay it on reattach.
 */
package unnamed;

import moxy.MvpView;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

@StateStrategyType(OneExecutionStateStrategy.class)
public interface OneTimeMessageView extends MvpView {
    void showDialog(ReviewResult.ReviewSuccess success);

    void dismissDialog();
}
