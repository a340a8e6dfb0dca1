/*
 * Moxy view contract for a screen showing content or a titled message. Methods without their own
 * strategy use the interface-wide one-execution strategy, so hideKeyboard is not replayed to a
 * reattached view.
 */
package unnamed;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

@OneExecution
public interface ErrorMessageView extends MvpView {
    @AddToEndSingle
    void close();

    void hideKeyboard();

    @AddToEndSingle
    void showContent();

    @AddToEndSingle
    void showMessage(String title, String message);
}
