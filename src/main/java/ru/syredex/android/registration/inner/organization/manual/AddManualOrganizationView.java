package ru.syredex.android.registration.inner.organization.manual;

import android.os.Bundle;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

/**
 * View of the form that enters an organization by hand.
 */
@OneExecution
public interface AddManualOrganizationView extends MvpView {
    @AddToEndSingle
    void updateSaveButton(boolean isActive);

    @AddToEndSingle
    void setTypeText(String name);

    @AddToEndSingle
    void setKppVisible(boolean isVisible);

    void showTypePicker();

    void showLoading();

    void hideLoading();

    void showError(Bundle payload);

    void closeAdding();

    void goBack();
}
