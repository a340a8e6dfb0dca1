/*
 * Callback that gets the fragment's presenter and passes a new ProfileDlActionBlock to r11.d with
 * the scope that js0.a gives for that presenter, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.syredex.android.profile.dl.ProfileDlFragment;
import ru.syredex.android.profile.dl.ProfileDlPresenter;

public final class ProfileDlSubmitAction implements Function0 {
    public final ProfileDlFragment $tmp0;

    public ProfileDlSubmitAction(ProfileDlFragment profileDlFragment) {
        this.$tmp0 = profileDlFragment;
    }

    @Override
    public final Object invoke() {
        // The presenter is looked up on every invoke, not captured when the action is constructed.
        ProfileDlPresenter presenter = this.$tmp0.getPresenter();
        r11.d(js0.a(presenter), null, null, new ProfileDlActionBlock(presenter, null), 3);
        return Unit.INSTANCE;
    }
}
