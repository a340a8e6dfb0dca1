/*
 * Click handler for the notification settings dialog. It reads the text of the fragment's
 * phoneLayout and checks it as an email or as a phone number, depending on isEmail. On success it
 * dismisses the dialog, hides the keyboard and launches a save coroutine in the presenter's scope;
 * on failure it shows an error string instead.
 */
package unnamed;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

import java.text.NumberFormat;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import ru.syredex.android.R;
import ru.syredex.android.settings.notification.SettingsNotificationPresenter;

public final class NotificationSaveClickListener implements View.OnClickListener {
    public final SettingsNotificationFragment fragment;
    public final boolean isEmail;

    public NotificationSaveClickListener(SettingsNotificationFragment fragment, boolean isEmail) {
        this.fragment = fragment;
        this.isEmail = isEmail;
    }

    @Override
    public final void onClick(View view) {
        SettingsNotificationFragment settingsNotificationFragment = this.fragment;
        TextInputLayout textInputLayout = settingsNotificationFragment.phoneLayout;
        // A missing layout gives null, which becomes "" just below, so validation never sees null.
        String textOrEmpty = textInputLayout != null ? AppUtils.getTextOrEmpty(textInputLayout) : null;
        if (textOrEmpty == null) {
            textOrEmpty = "";
        }
        if (isEmail) {
            SettingsNotificationPresenter presenter = settingsNotificationFragment.getPresenter();
            // The text passes when StringsKt.H holds for it or AppUtils.isValidEmail accepts it;
            // otherwise error_invalid_email is shown and nothing is saved.
            if (StringsKt.H(textOrEmpty) || AppUtils.isValidEmail(textOrEmpty)) {
                ((SettingsNotificationView) presenter.getViewState()).dismissDialog();
                ((SettingsNotificationView) presenter.getViewState()).hideKeyboard();
                CoroutineBuilders.launch(PresenterScope.forPresenter(presenter), null, null, new SaveEmailCoroutine(presenter, textOrEmpty, null), 3);
                return;
            }
            ((SettingsNotificationView) presenter.getViewState()).showDialogError(presenter.app.getString(R.string.error_invalid_email));
            return;
        }
        SettingsNotificationPresenter presenter = settingsNotificationFragment.getPresenter();
        NumberFormat numberFormat = AppUtils.numberFormat;
        // keep only the digits of the entered phone number
        String digits = new Regex("[^\\d]").replace(textOrEmpty, "");
        // Only 1 to 10 digits are rejected, so an empty field or 11 or more digits passes. For
        // example, "+7 (900) 123-45-67" strips to 79001234567, which has 11 digits and is saved.
        if (1 <= digits.length() && 10 >= digits.length()) {
            ((SettingsNotificationView) presenter.getViewState()).showDialogError(presenter.app.getString(R.string.error_invalid_phone_number));
            return;
        }
        ((SettingsNotificationView) presenter.getViewState()).dismissDialog();
        ((SettingsNotificationView) presenter.getViewState()).hideKeyboard();
        // The digits-only string, not the raw text, is what SavePhoneCoroutine receives.
        CoroutineBuilders.launch(PresenterScope.forPresenter(presenter), null, null, new SavePhoneCoroutine(presenter, digits, null), 3);
    }
}
