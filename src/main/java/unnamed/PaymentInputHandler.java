/*
 * Five-argument callback that refreshes an EditText from four string parts, then tells the
 * fragment's presenter the resulting text length.
 */
package unnamed;

import android.widget.EditText;

import kotlin.Unit;

public final class PaymentInputHandler implements FiveArgFunction {

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
        EditText textView = (EditText)arg1;
        String first = (String)arg2;
        String second = (String)arg3;
        String third = (String)arg4;
        String fourth = (String)arg5;
        AddByUinFragment2.Companion companion = AddByUinFragment2.Companion;
        EditTextUpdater.update(textView, first, second, third, fourth);
        // The second part is left out of the count: parts "12", "-", "345", "" give length 5.
        this.presenter.getPresenter().onTextLengthChanged((first + third + fourth).length());
        return Unit.INSTANCE;
    }

    public PaymentInputHandler(AddByUinFragment2 fragment) {
        this.presenter = fragment;
    }

    public final AddByUinFragment2 presenter;
}
