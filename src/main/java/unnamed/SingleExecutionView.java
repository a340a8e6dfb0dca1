/*
 * Marker view interface whose commands use Moxy's one-execution strategy, so they run once and are
 * not replayed.
 */
package unnamed;

import moxy.viewstate.strategy.alias.OneExecution;

@OneExecution
public interface SingleExecutionView extends MvpBaseView {
}
