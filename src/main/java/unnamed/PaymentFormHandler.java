/*
 * Five-argument callback bound to an AddSnilsFragment: it casts its arguments to an EditText and
 * four strings, passes all of them to requireAllNonNull, then tells the view state of the
 * fragment's presenter to show success and returns Unit.
 */
package unnamed;

import android.widget.EditText;

import kotlin.Unit;
import ru.syredex.android.taxes.add.snils.AddSnilsFragment;

public final class PaymentFormHandler implements FiveArgFunction {
    public final AddSnilsFragment arg$1;

    public PaymentFormHandler(AddSnilsFragment addSnilsFragment) {
        this.arg$1 = addSnilsFragment;
    }

    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5) {
        EditText editText = (EditText) p1;
        String str = (String) p2;
        String str2 = (String) p3;
        String str3 = (String) p4;
        String str4 = (String) p5;
        DelegatedProperty<Object>[] kPropertyArr = AddSnilsFragment.$$delegatedProperties;
        ActivityManagerFunction.requireAllNonNull(editText, str, str2, str3, str4);
        ((TaxDetailsView2) this.arg$1.getPresenter53().getViewState()).showSuccess();
        return Unit.INSTANCE;
    }
}
