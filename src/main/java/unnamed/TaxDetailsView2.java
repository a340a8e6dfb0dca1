/*
 * Moxy view contract for the tax details screen. Commands default to OneExecution, while loading,
 * errors, step and success use AddToEndSingle so that only their latest state is kept.
 */
package unnamed;

import java.util.Map;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

@OneExecution
public interface TaxDetailsView2 extends MvpBaseView, ShowMessageView {
    void hideKeyboard();

    @AddToEndSingle
    void setLoading(boolean loading);

    void showMessage(String message);

    @AddToEndSingle
    void showErrors(Map<Integer, String> errors);

    @AddToEndSingle
    void showStep(int step);

    @AddToEndSingle
    void showSuccess();

    void showAboutDialog();
}
