package unnamed;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

/**
 * OneExecution: each command runs once and is not replayed when the view reattaches.
 */
@OneExecution
public interface FeatureView extends MvpView {
    void setEnabled(boolean enabled);

    void setItemChecked(int textId, boolean hasError);

    void setItemState(int textId, boolean hasError);

    void showLoading();

    void showMessage(String error);

    void showTitledMessage(String email, String phone);
}
