/*
 * View contract for the manual organization screen, driven by its presenter through Moxy.
 */
package unnamed;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

/**
 * Commands default to AddToEndSingle, so only the latest call of each command is kept and replayed
 * to a reattached view.
 */
@AddToEndSingle
public interface ManualOrganizationView extends MvpView {
    /**
     * OneExecution commands run once and are not replayed; this covers progress, errors and
     * toasts.
     */
    @OneExecution
    void showProgress();

    void showContent();

    void setSaveEnabled(boolean enabled);

    @OneExecution
    void showError(String message);

    void setNameVisible(boolean visible);

    void setButtonEnabled(boolean enabled);

    void showOrganizationTypes(List<? extends ReceiptLink> types);

    void showTitleRes(int titleRes);

    void showMessage(String message);

    @OneExecution
    void showToast(String message);
}
