/*
 * Moxy view whose commands run once by default; showItems instead keeps its latest list for
 * reattaching views.
 */
package unnamed;

import java.util.List;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

@OneExecution
public interface ItemsMvpView extends MvpBaseView {
    @AddToEndSingle
    void showItems(List<?> items);

    void showMessage(String message);
}
