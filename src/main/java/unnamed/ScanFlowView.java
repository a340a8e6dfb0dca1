/*
 * Moxy view contract in which methods without their own annotation inherit OneExecution, so they
 * run once and are not replayed. AddToEndSingle methods keep only their latest call, which is
 * replayed to views that attach later.
 */
package unnamed;

import java.util.List;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

@OneExecution
public interface ScanFlowView extends MvpBaseView {

    @AddToEndSingle
    void showTitle(String link);

    void showErrorText(String message);

    @AddToEndSingle
    void setProgressVisible(boolean visible);

    @AddToEndSingle
    void showRetryButton();

    void showResultsHint();

    @AddToEndSingle
    void showItems(List<?> items);

    @AddToEndSingle
    void showAnimatedProgress(
        float percentage,
        int fines,
        int taxes,
        float found
    );

    @AddToEndSingle
    void setSubmitEnabled(boolean enabled);

    void hideKeyboard();
}
