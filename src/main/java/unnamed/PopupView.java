/*
 * View contract with close, hide and showItems, all under the one-execution strategy set on the
 * interface.
 */
package unnamed;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

@StateStrategyType( OneExecutionStateStrategy.class )
public interface PopupView extends MvpView {
	void close();

	void hide();

	void showItems( List<String> items );
}
