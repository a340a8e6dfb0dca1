package unnamed;

import android.os.Bundle;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

/**
 * The states every loading screen shows: loading, content, and an error payload (see
 * AppUtils.errorToBundle).
 */
@OneExecution
public interface BaseView extends MvpBaseView {
    void showLoading();

    void showContent();

    void showError(Bundle bundle);
}
