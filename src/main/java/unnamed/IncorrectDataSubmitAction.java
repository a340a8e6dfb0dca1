/*
 * Five-argument callback that copies an edit text's current text into the incorrect-data
 * presenter's comment and then refreshes that presenter's submit button.
 */
package unnamed;

import android.widget.EditText;

import kotlin.Unit;

import ru.syredex.android.common.ui.dialog.incorrect.IncorrectDataDialog;
import ru.syredex.android.common.ui.dialog.incorrect.IncorrectDataPresenter;

public final class IncorrectDataSubmitAction implements FiveArgFunction {
    public final IncorrectDataDialog dialog;

    public IncorrectDataSubmitAction(IncorrectDataDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object object4, Object object5) {
        EditText editText = (EditText) object;
        String first = (String) object2;
        String second = (String) object3;
        String third = (String) object4;
        String fourth = (String) object5;
        IncorrectDataDialog.Companion companion = IncorrectDataDialog.INSTANCE;
        // The four strings are passed only to this check; nothing else here reads them.
        EditTextArguments.check(editText, first, second, third, fourth);
        IncorrectDataPresenter presenter = this.dialog.getPresenter2();
        String text = editText.getText().toString();
        // The comment is stored before updateSubmitButton so that call works with the text just
        // typed.
        presenter.comment = text;
        presenter.updateSubmitButton();
        return Unit.INSTANCE;
    }
}
