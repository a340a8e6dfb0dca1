/*
 * A five-argument callback bound to the manual-organization fragment and its form binding. When
 * invoked, it checks its arguments for null, reads the current text of the form's input field,
 * stores it as the presenter's name, and asks the presenter to validate the form. The string
 * arguments feed only the null check; the name always comes from the binding's field.
 */
package unnamed;

import android.text.Editable;
import android.widget.EditText;

import kotlin.Unit;

import ru.syredex.android.registration.inner.organization.manual.AddManualOrganizationPresenter;
import kotlin.reflect.KProperty;

public final class EditTextBinder implements FiveArgFunction {
    public final AddManualOrganizationFragment fragment;
    public final FormBinding binding;

    public EditTextBinder(AddManualOrganizationFragment addManualOrganizationFragment, FormBinding formBinding) {
        this.fragment = addManualOrganizationFragment;
        this.binding = formBinding;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        EditText editText = (EditText) obj;
        String str = (String) obj2;
        String str2 = (String) obj3;
        String str3 = (String) obj4;
        String str4 = (String) obj5;
        KProperty<Object>[] properties = AddManualOrganizationFragment.presenterDelegateProperties;
        // All five arguments must be non-null, and the check runs before the presenter is touched.
        ActivityManagerFunction.requireAllNonNull(editText, str, str2, str3, str4);
        AddManualOrganizationPresenter presenter = this.fragment.getPresenter();
        EditText editText2 = this.binding.inputField.getEditText();
        // Falls back to an empty string when the field has no EditText or its text is null, so the
        // presenter's name never becomes null here.
        String string = "";
        if (editText2 != null) {
            Editable text = editText2.getText();
            String string2 = text != null ? text.toString() : null;
            if (string2 != null) {
                string = string2;
            }
        }
        presenter.getClass();
        presenter.name = string;
        // The name is set before validateForm so that validation sees the latest input.
        presenter.validateForm();
        return Unit.INSTANCE;
    }
}
