/*
 * Declares the commands a presenter sends to its view. The interface-level OneExecution strategy
 * applies to each method without its own annotation, while AddToEndSingle methods keep only their
 * latest call in the view state for views that attach later.
 */
package unnamed;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

@OneExecution
public interface PresenterView extends MvpBaseView, ShowMessageView {
    @AddToEndSingle
    void setProgressVisible(boolean visible);

    @AddToEndSingle
    void showContent();

    void showContent2();

    void hideContent();

    @AddToEndSingle
    void showEmptyState();

    @AddToEndSingle
    void showMessage(int res);

    void showLoadingError();
}
