package ru.syredex.android.registration.inner;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

/**
 * View of the transfer process screen: the transfer's status until it finishes or fails.
 */
public interface UserTransferView extends MvpView {
    @AddToEndSingle
    void showProcessing(String status);

    @AddToEndSingle
    void showError(String errorText);

    @OneExecution
    void navigateBack();

    @OneExecution
    void finishTransfer();
}
