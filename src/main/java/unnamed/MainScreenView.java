/*
 * Screen contract that a presenter drives through a Moxy view state. Most commands run once and
 * are not replayed. Commands marked AddToEndSingle keep only their latest call, which is replayed
 * when a view attaches again.
 */
package unnamed;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.syredex.android.configurablefeatures.TopBarBadge;
import ru.syredex.android.main.popup.v2.item.core.ScreenPopup;

/**
 * OneExecution is the default for every method without its own annotation. Calls such as
 * showError, showPopup or close therefore reach the view once and are not replayed to a recreated
 * view.
 */
@OneExecution
public interface MainScreenView extends MvpView {
    /**
     * Loading, refreshing, badge, banner, counter and top-bar badge calls are state: only the
     * latest call of each is kept.
     */
    @AddToEndSingle
    void setLoading(boolean isRefresh);

    @AddToEndSingle
    void setRefreshing(boolean isRefresh);

    void hideKeyboard();

    @AddToEndSingle
    void showBadgeCount(int notifications);

    @AddToEndSingle
    void showBanners(List<? extends Object> banners);

    @AddToEndSingle
    void showCounter(int number);

    void showDialog(V2SuccessContent review);

    void showDocument(OsagoWidgetSettingsArgs params);

    void showEmpty();

    void showError(String textKey);

    void showHint(String hint);

    void showItems(List<String> items);

    void showMessage(int titleKey, String textKey, boolean ok);

    void showNamedItems(String titleKey, List<String> items);

    void showPair(String hint, String value);

    void showPopup(ScreenPopup popup);

    void showProgress();

    void hideProgress();

    void setButtonEnabled(boolean enabled);

    void showSuggestions(List<String> names);

    @AddToEndSingle
    void showTopBarBadge(TopBarBadge badge);

    void close();

    void showTitle(String value);

    void setVisible(boolean isVisible);
}
