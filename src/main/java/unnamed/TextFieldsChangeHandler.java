/*
 * Change handler for four text values. It null-checks the EditText and all four strings, then
 * passes the sum of the strings' lengths to the fragment's presenter as the input length. The
 * EditText is only checked, not used otherwise.
 */
package unnamed;

import android.widget.EditText;

import kotlin.Unit;
import kotlin.reflect.KProperty;

public final class TextFieldsChangeHandler implements FlowFunction {

    public final PayByUinFragment owner;

    public TextFieldsChangeHandler(PayByUinFragment component) {
        this.owner = component;
    }

    @Override
    public final Object onChanged(Object a, Object b, Object c, Object d, Object e) {
        EditText edit = (EditText) a;
        String s1 = (String) b;
        String s2 = (String) c;
        String s3 = (String) d;
        String s4 = (String) e;
        KProperty[] properties = PayByUinFragment.delegatedProperties;
        ActivityManagerFunction.requireAllNonNull(edit, s1, s2, s3, s4);
        // Example: "12", "x", "345", "6" gives 2 + 1 + 3 + 1 = 7.
        this.owner.getPresenter25().setInputLength((s1 + s2 + s3 + s4).length());
        return Unit.INSTANCE;
    }
}
