/*
 * Moxy view for error and info messages; commands run once, except hideDialog, whose latest call
 * is replayed to reattached views.
 */
package unnamed;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

@OneExecution
public interface ErrorDialogView extends MvpBaseView {
    @AddToEndSingle
    void hideDialog();

    void showErrorMessage(String message);
    void close();

    void showInfoMessage(String message);

}
