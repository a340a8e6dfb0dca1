/*
 * Five-argument callback for the PTS profile form. It passes the edited field and four strings to
 * ActivityManagerFunction.requireAllNonNull, then collects the fragment's current form data and
 * hands it to the presenter's onFormDataChanged, returning Unit.
 */
package unnamed;

import android.widget.EditText;

import kotlin.Unit;

import ru.syredex.android.profile.transport.pts.ProfilePtsFragment;

public final class PtsFormAction implements FiveArgFunction {
    public final ProfilePtsFragment fragment;

    public PtsFormAction(ProfilePtsFragment ptsFragment) {
        this.fragment = ptsFragment;
    }

    @Override
    public final Object invoke2(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        EditText ptsView = (EditText) obj;
        String registerView = (String) obj2;
        String configValue = (String) obj3;
        String repairObject = (String) obj4;
        String ownershipFields = (String) obj5;
        ProfilePtsFragment.Companion companion = ProfilePtsFragment.companion;
        ActivityManagerFunction.requireAllNonNull(ptsView, registerView, configValue, repairObject, ownershipFields);
        ProfilePtsFragment ptsFragment = this.fragment;
        // The five arguments are only passed to the check and are not used otherwise. The form
        // data is read afresh from the fragment on every call.
        ptsFragment.getPtsPresenter().onFormDataChanged(ptsFragment.collectFormData());
        return Unit.INSTANCE;
    }
}
