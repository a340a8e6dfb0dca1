/*
 * Moxy view whose commands, under the OneExecution strategy, are run once and are not replayed.
 */
package unnamed;

import moxy.viewstate.strategy.alias.OneExecution;

@OneExecution
public interface OneExecutionView extends BaseView {
    void executeOnce();
}
