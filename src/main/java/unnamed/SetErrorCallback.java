/*
 * Five-argument callback that passes its edit text and four strings to requireAllNonNull, then
 * sets the error of the host form's second input layout to an empty string and returns Unit.
 */
package unnamed;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import java.text.NumberFormat;

import kotlin.Unit;

// unnamed.SetErrorCallback
public final class SetErrorCallback implements FiveArgFunction {
    public final ThreeFieldFormBinding host;

    public SetErrorCallback(ThreeFieldFormBinding formFooterView) {
        this.host = formFooterView;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5) {
        // The casts fix the expected types, an EditText followed by four Strings; any other
        // argument type throws ClassCastException here.
        EditText editText = (EditText) p1;
        String firstValue = (String) p2;
        String secondValue = (String) p3;
        String thirdValue = (String) p4;
        String fourthValue = (String) p5;
        InputFormScreen.Companion companion = InputFormScreen.Companion;
        ApiRegistry.requireAllNonNull(editText, firstValue, secondValue, thirdValue, fourthValue);
        TextInputLayout inputLayout = this.host.includedBinding.secondInputLayout;
        NumberFormat numberFormat = NumberFormats.defaultFormat;
        // None of the arguments affect the text, so each call sets the same error string.
        inputLayout.setError("");
        return Unit.INSTANCE;
    }
}
