package unnamed;

import android.os.Bundle;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

/**
 * View of a screen that shows one web page: the calls LoadingViewState records and replays.
 */
@OneExecution
public interface WebPageView extends MvpView {
    void showLoading();

    void showContent();

    void showError(Bundle errorBundle);

    void setTitle(String title);

    void loadUrl(String url);

    void goBack();
}
