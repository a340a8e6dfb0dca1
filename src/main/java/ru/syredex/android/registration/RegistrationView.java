package ru.syredex.android.registration;

import android.os.Bundle;

import moxy.MvpView;
import unnamed.UrlArgs;
import moxy.viewstate.strategy.alias.OneExecution;

/**
 * View of RegistrationActivity: the screens the registration opens and its loading and errors.
 */
@OneExecution
public interface RegistrationView extends MvpView {
    void showLoading();

    void hideLoading();

    void showError(Bundle payload);

    void showSupportDialog(String text);

    /** The captcha page, whose answer comes back under key. */
    void showCaptcha(UrlArgs args, String key);

    void openRegistrationFragment(boolean withUserTransfer, Long carId, String vehicleNumber, String vehicleRegion, boolean isNeedSelectDlTab);

    void openAddGrzOsagoFragment(Long carId, String vehicleNumber, String vehicleRegion);

    void openAddStsFragment(String grz);

    void openAddingOrganization();

    void openTaxDocs();

    void openOsagoMain();

    void onRegistrationComplete();
}
