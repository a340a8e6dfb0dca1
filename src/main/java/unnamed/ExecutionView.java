/*
 * Screen commands for a sheet view; Moxy's OneExecution strategy delivers each command once
 * instead of replaying it on reattach.
 */
package unnamed;

import moxy.viewstate.strategy.alias.OneExecution;

@OneExecution
public interface ExecutionView extends SheetView {
    void clearInput();

    void close();

    void hideLoading();

    void setCount(Integer num);

    void showEmpty();

    void showError();

    void showMessage(String str);

    void showProgress();

    void showRetry();

    void showText(String str);
}
