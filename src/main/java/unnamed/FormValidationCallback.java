/*
 * Callback taking an edit text and four strings. It hands all five to requireAllNonNull and then
 * clears the error on the first input layout of the bound form.
 */
package unnamed;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import java.text.NumberFormat;

import kotlin.Unit;

public final class FormValidationCallback implements FiveArgFunction
{
    public final ThreeFieldFormBinding bindings;

    public FormValidationCallback(ThreeFieldFormBinding threeFieldFormBinding)
    {
        this.bindings = threeFieldFormBinding;
    }

    @Override
    public final Object invoke2(Object obj, Object obj2, Object obj3, Object obj4, Object obj5)
    {
        EditText editText = (EditText) obj;
        String str = (String) obj2;
        String str2 = (String) obj3;
        String str3 = (String) obj4;
        String str4 = (String) obj5;
        ApiRegistry.Companion companion = ApiRegistry.Companion;
        ActivityManagerFunction.requireAllNonNull(editText, str, str2, str3, str4);
        TextInputLayout textInputLayout = bindings.includedBinding.firstInputLayout;
        NumberFormat numberFormat = AppUtils.numberFormat;
        // An empty error string hides the layout's error message.
        textInputLayout.setError("");
        // Returns Unit because the callback yields no value.
        return Unit.INSTANCE;
    }
}
