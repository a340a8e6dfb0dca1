package unnamed;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

/**
 * OneExecution: each command runs once and is not replayed when the view reattaches.
 */
@OneExecution
public interface FeatureView extends MvpView {
    void setEnabled(boolean z);

    void setItemChecked(int i, boolean z);

    void setItemState(int i, boolean z);

    void showLoading();

    void showMessage(String str);

    void showTitledMessage(String str, String str2);
}
