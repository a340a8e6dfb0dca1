/*
 * Moxy view contract for a dialog screen: by default each command replaces the earlier call of the
 * same method in the view state and is replayed to a reattached view, while showEmpty and
 * showMessage are delivered once and not replayed.
 */
package unnamed;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface DialogView extends MvpView {
    void setTitleColor(int color);

    void showCount(int count);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showEmpty();

    void showIcon(int icon);

    void showItems(List<? extends Object> items);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showMessage(String message);

    void showStatusColor(int color);

    void showText(String text);
}
