/*
 * A five-argument callback for the mortgage screen. It casts its arguments to an EditText and four
 * strings, hands them to EditTextHelper.update, and then sets the error text of the binding's
 * second input layout to an empty string. Because this runs on every invocation, that layout's
 * error is reset after each update.
 */
package unnamed;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import java.text.NumberFormat;

import kotlin.Unit;

public final class EditTextErrorClearer implements Callback5 {

    public final MortgageBinding bindings;

    public EditTextErrorClearer(MortgageBinding itemSelectableBinding) {
        this.bindings = itemSelectableBinding;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3, Object p4) {
        // Argument order matters: p0 must be an EditText and p1 to p4 must be strings, otherwise
        // the casts throw ClassCastException.
        EditText editText = (EditText) p0;
        String password = (String) p1;
        String repeatedPassword = (String) p2;
        String oldPassword = (String) p3;
        String token = (String) p4;
        MortgageFragment.Companion companion = MortgageFragment.companion;
        EditTextHelper.update(editText, password, repeatedPassword, oldPassword, token);
        TextInputLayout layoutRePassword = bindings.secondInputLayout;
        NumberFormat numberFormat = AmountFormats.numberFormat;
        layoutRePassword.setError("");

        return Unit.INSTANCE;
    }
}
