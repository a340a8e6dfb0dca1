/*
 * View contract for closing and reloading data whose commands use Moxy's one-execution strategy,
 * so each is applied once and not replayed.
 */
package unnamed;

import moxy.viewstate.strategy.alias.OneExecution;

@OneExecution
public interface ReloadableView extends MvpBaseView, ShowMessageView {
    void close();

    void reloadData();
}
