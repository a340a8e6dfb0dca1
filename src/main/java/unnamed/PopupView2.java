/*
 * Moxy view contract for a popup screen of personal documents. By default commands use
 * OneExecution, so they are delivered once and not kept for a reattached view.
 */
package unnamed;

import java.util.List;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.syredex.android.main.popup.v2.item.core.DocPopup;
import ru.syredex.android.main.popup.v2.item.core.ScreenPopup;

@OneExecution
public interface PopupView2 extends MvpBaseView {

    /**
     * Only the latest call of each AddToEndSingle command is kept and replayed to a view that
     * attaches later.
     */
    @AddToEndSingle
    void setFilterEnabled(boolean enabled);

    @AddToEndSingle
    void showItems(List<? extends PersonalDocument> items);

    void setRefreshing(boolean refreshing);

    void showPopup(ru.syredex.android.main.popup.CustomBottomDialog.Data popupData);

    void showScreenPopup(ScreenPopup screenPopup, List<DocPopup> list);

    void setButtonVisible(boolean visible);

    void hideLoading();

    void showContent();

    void hideContent();

    void showCount(int count);
}
