/*
 * A five-argument callback taking an edit text and four strings that clears the settings
 * notification view's dialog error by passing null to showDialogError, then returns Unit.
 */
package unnamed;

import android.widget.EditText;

import kotlin.Unit;

public final class FormFieldsHandler implements FiveArgFunction {
    public final SettingsNotificationFragment viewModel;

    public FormFieldsHandler(SettingsNotificationFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object view, Object changeAddress, Object suspiciousEntry, Object signature, Object payerIdentifier) {
        // The casts throw ClassCastException unless the arguments are an EditText and four
        // strings; beyond this check their values are not used.
        ActivityManagerFunction.requireAllNonNull((EditText) view, (String) changeAddress, (String) suspiciousEntry, (String) signature, (String) payerIdentifier);
        ((SettingsNotificationView) this.viewModel.getSettingsPresenter().getViewState()).showDialogError(null);
        return Unit.INSTANCE;
    }
}
