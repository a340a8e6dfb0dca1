/*
 * Moxy view contract for a status screen. Commands keep only the latest call per tag and are
 * replayed on reattach, except navigateBack and showRetry, which run once.
 */
package unnamed;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

@AddToEndSingle
public interface StatusView extends MvpView {
    @OneExecution
    void navigateBack();

    void hideContent();

    void hideKeyboard();

    void setLoading(boolean show);

    void showEmpty();

    void showItems(List<? extends Object> items);

    void showMessage(String message);

    @OneExecution
    void showRetry();

    void showProgress();
}
