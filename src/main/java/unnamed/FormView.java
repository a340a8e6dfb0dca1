/*
 * Moxy view contract for a form screen; its commands run once by default, while showMessage is
 * AddToEndSingle, keeping the latest message for views that attach later.
 */
package unnamed;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

@OneExecution
public interface FormView extends MvpView {

    @AddToEndSingle
    void showMessage(String text);

    void showEmptyState();

    void hideKeyboard();

    void setSendEnabled(boolean isEnabled);

    void hideProgress();

    void showInfo(SbpPaymentArgs sbpPaymentArgs, String fineId);

    void showTitle(String title);
}
