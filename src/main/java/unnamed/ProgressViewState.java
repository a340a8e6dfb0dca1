/*
 * View contract for switching between a progress indicator and the loaded content.
 */
package unnamed;

import moxy.viewstate.strategy.alias.OneExecution;

@OneExecution
public interface ProgressViewState extends BaseView {
    void showProgress();

    void hideProgress();

    void showContent();
}
