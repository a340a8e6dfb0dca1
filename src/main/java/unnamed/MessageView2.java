/*
 * Moxy view whose commands run once by default; showDetails and showStatus instead keep only their
 * latest call, to be replayed to a reattached view.
 */
package unnamed;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

@OneExecution
public interface MessageView2 extends MvpBaseView {
    @AddToEndSingle
    void showDetails(int type, String title, String subtitle, String description);

    @AddToEndSingle
    void showStatus(int status);
}
