/*
 * The interface-level OneExecution makes every command run once on the attached view without
 * replay, except the three AddToEndSingle methods. For each of those, only the latest call is kept
 * and replayed to a view that attaches again, so the button, progress bar and list come back as
 * last set.
 */
package ru.syredex.android.registration.inner.organization;

import android.os.Bundle;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

/**
 * View of the organization search: the search button, the found items and the way on.
 */
@OneExecution
public interface AddOrganizationView extends MvpView {
    @AddToEndSingle
    void setActiveSearchButton(boolean isActive);

    @AddToEndSingle
    void setVisibleProgressbar(boolean isActive);

    @AddToEndSingle
    void setItems(List<Object> items);

    void showKeyboard();

    void hideKeyboard();

    void showLoading();

    void hideLoading();

    void showToast(Bundle payload);

    void showSupportDialog(String message);

    void openManualOrganization();

    void goBack();
}
