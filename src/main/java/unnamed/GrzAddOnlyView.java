package unnamed;

import moxy.viewstate.strategy.alias.AddToEndSingle;

@AddToEndSingle
public interface GrzAddOnlyView extends MvpBaseView {
    void hideKeyboard();

    void setLoading(boolean loading);

    void setSubmitEnabled(boolean enabled);

    void showCount(int count);

    void showEmptyState();

    void showMessage(String message);

    void showTitle(String title);
}
