/*
 * Declares the commands a presenter sends to its screen; the strategy annotations decide which
 * calls are kept and replayed when the view reattaches.
 */
package unnamed;

import android.os.Bundle;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEnd;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

@AddToEndSingle
public interface AddStsView extends MvpView {
    /**
     * Every call is queued, not just the last.
     */
    @AddToEnd
    void addMessage(int i, String message);

    void setSelectedPosition(int i);

    @OneExecution
    void showDetails(Bundle args, String requestKey);

    @OneExecution
    void showEmptyState();

    void showTitle(String title);

    void showCount(Integer count);

    void setItemChecked(int i, boolean checked);
}
