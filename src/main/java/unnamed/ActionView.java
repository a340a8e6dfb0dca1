/*
 * Declares the commands a presenter sends to its screen through Moxy. The AddToEndSingle strategy
 * on the interface keeps only the latest call of each command and replays it when a view
 * reattaches, so loading, empty, link and enabled states survive recreation.
 */
package unnamed;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

@AddToEndSingle
public interface ActionView extends MvpView {
    void hideLoading();

    /**
     * Commands marked OneExecution are delivered once and are never replayed to a recreated view.
     */
    @OneExecution
    void showCount(int count);

    @OneExecution
    void showDialog();

    void showEmpty();

    @OneExecution
    void showError();

    void showLink(String link);

    void showLoading();

    void showMessage(String message);

    void setButtonEnabled(boolean enabled);

    @OneExecution
    void showRetry();

    @OneExecution
    void showSuccess();

    void setVisible(boolean visible);

    @OneExecution
    void showToast(String message);

    void hideProgress();

    void setRefreshing(boolean refreshing);

    void showDate(int day, int month, int year);

    void showTitle2(String title);

    @OneExecution
    void showSaved();
}
