/*
 * Five-argument callback that is fired on form edits. It casts its arguments to one EditText and
 * four strings and requires all of them non-null. It then gathers the fragment's current form data
 * and passes it to the fragment's presenter.
 */
package unnamed;

import android.widget.EditText;

import kotlin.Unit;

import ru.syredex.android.profile.dl.ProfileDlFragment;

public final class EditFieldsAction implements FiveArgFunction {

    /**
     * The fragment itself; its presenter is looked up again on each call.
     */
    public final ProfileDlFragment presenter;

    public EditFieldsAction(ProfileDlFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke2(Object p1, Object p2, Object p3, Object p4, Object p5) {
        EditText p1New = (EditText) p1;
        String value = (String) p2;
        String p2New = (String) p3;
        String value1 = (String) p4;
        String p4New = (String) p5;
        ProfileDlFragment.Companion companion = ProfileDlFragment.Companion;
        // Wrong types have already thrown ClassCastException above, and a null here stops the call
        // before the presenter is notified.
        FieldChecks.requireAllNonNull(p1New, value, p2New, value1, p4New);
        presenter.getPresenter().onFormDataChanged(presenter.collectFormData());
        return Unit.INSTANCE;
    }
}
