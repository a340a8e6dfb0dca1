/*
 * Screen commands for a list's progress, refresh, empty, retry and finish states, each executed
 * once.
 */
package unnamed;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

@OneExecution
public interface OneExecutionView2 extends pl6, MvpView {
    void finishScreen();

    void hideProgress();

    void setRefreshing(boolean z);

    void showEmptyState();

    void showProgress();

    void showRetry();
}
