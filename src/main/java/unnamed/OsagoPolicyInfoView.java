package unnamed;

import android.content.Intent;

import java.util.List;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

/**
 * Every command runs once and is not replayed to a re-attached view, except the three marked
 * AddToEndSingle, whose latest call is kept and replayed.
 */
@OneExecution
public interface OsagoPolicyInfoView extends MvpBaseView {

    void setEnabled(boolean enabled);

    void showRetry();

    void showContent();

    void showMessage(String message);

    /**
     * Only the latest item list is kept, so a recreated view shows the current items.
     */
    @AddToEndSingle
    void showItems(List<? extends Object> items);

    void closeScreen();

    void showTitle(String title);

    void showEmpty();

    void showOffline();

    void showProgress();

    void hideProgress();

    void hideRefresh();

    @AddToEndSingle
    void showError(String msg);

    @AddToEndSingle
    void showDetails(PolicyViewObject details);

    void showInfo(PhotoVO item);

    void openIntent(Intent intent);

    void showToast(String text);

    void showSuccess();

    void showEmptyState();
}
