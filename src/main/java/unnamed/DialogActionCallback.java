/*
 * Handles a five-argument form callback for one of two screens chosen by kind. Kind 0 updates the
 * not-enough-data presenter from the edit text; any other kind asks the PTS profile presenter to
 * re-read the whole form. Both paths cast the stored fragment to their screen type and the
 * arguments to an EditText and four strings, then return Unit.INSTANCE.
 */
package unnamed;

import android.widget.EditText;

import kotlin.Unit;

import ru.syredex.android.common.ui.dialog.not_enough.NotEnoughDataPresenter;
import ru.syredex.android.profile.transport.pts.ProfilePtsFragment;

public final class DialogActionCallback implements FiveArgFunction {
    /**
     * kind and the fragment's real type must agree, or the cast in the chosen method throws
     * ClassCastException.
     */
    public final int kind;
    public final androidx.fragment.app.f fragment;

    public DialogActionCallback(androidx.fragment.app.f fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object object4, Object object5) {
        switch (this.kind) {
            default: {
                breakGeneric(object, object2, object3, object4, object5);
                return Unit.INSTANCE;
            }
            case 0: {
                breakTemplate(object, object2, object3, object4, object5);
                return Unit.INSTANCE;
            }
        }
    }

    private void breakGeneric(Object p0, Object p1, Object p2, Object p3, Object p4) {
        ProfilePtsFragment ptsFragment = (ProfilePtsFragment) fragment;
        EditText editText = (EditText) p0;
        String data_main = (String) p1;
        String installment_amount = (String) p2;
        String installment_count = (String) p3;
        String pay_day_0_to_28 = (String) p4;
        ProfilePtsFragment.Companion companion = ProfilePtsFragment.Companion;
        ArgumentChecks.requireAllNonNull(editText, data_main, installment_amount, installment_count, pay_day_0_to_28);
        // The five arguments are only passed to the null check; the presenter receives the
        // fragment's own collectFormData result.
        ptsFragment.getPresenter().onFormDataChanged(ptsFragment.collectFormData());
    }

    private void breakTemplate(Object p0, Object p1, Object p2, Object p3, Object p4) {
        NotEnoughDataDialog dialog = (NotEnoughDataDialog) fragment;
        EditText editText = (EditText) p0;
        String name = (String) p1;
        String last_name = (String) p2;
        String middle_name = (String) p3;
        String product_code = (String) p4;
        NotEnoughDataDialog.Companion companion = NotEnoughDataDialog.Companion;
        ArgumentChecks.requireAllNonNull(editText, name, last_name, middle_name, product_code);
        NotEnoughDataPresenter presenter = dialog.getPresenter();
        String string = editText.getText().toString();

        presenter.text = string;
        // The button is enabled for any non-empty text, whitespace included, and disabled when the
        // field is empty.
        presenter.getViewState().setButtonEnabled(presenter.text.length() > 0);
    }
}
