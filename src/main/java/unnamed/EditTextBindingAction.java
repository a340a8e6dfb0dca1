/*
 * Five-argument callback that binds an EditText with four strings through EditTextBinder and then
 * tells the presenter's view state to show success. It returns Unit, and the casts throw
 * ClassCastException if an argument has another type.
 */
package unnamed;

import android.widget.EditText;

import kotlin.Unit;

public final class EditTextBindingAction implements FiveArgFunction {
    public final AddSnilsFragment2 presenter;

    public EditTextBindingAction(AddSnilsFragment2 addSnilsFragment2) {
        this.presenter = addSnilsFragment2;
    }

    @Override // unnamed.FiveArgFunction
    public final Object invoke(Object editText, Object first, Object second, Object third, Object fourth) {
        AddSnilsFragment2.Companion companion = AddSnilsFragment2.Companion;
        EditTextBinder.bind((EditText) editText, (String) first, (String) second, (String) third, (String) fourth);
        ((TaxDetailsView2) this.presenter.getPresenter68().getViewState()).showSuccess();
        return Unit.INSTANCE;
    }
}
