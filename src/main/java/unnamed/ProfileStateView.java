/*
 * MVP view contract for a profile screen. Its commands run once by default, while showPopup keeps
 * only its latest call in the view state.
 */
package unnamed;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

@OneExecution
public interface ProfileStateView extends MvpView {

    @AddToEndSingle
    void showPopup();

    void setProgressVisible(boolean visible);

    void hideProgress();
}
