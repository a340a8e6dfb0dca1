/*
 * When invoked, gets the passport presenter from its host and passes the presenter's scope,
 * together with a new DeletePassportCoroutine2 for that presenter, to BuildersKt.d. It then
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.syredex.android.profile.passport.ProfilePassportPresenter;
import kotlinx.coroutines.BuildersKt;

public final class PassportRefreshAction implements Function0 {
    public final AppComponentImpl host;

    public PassportRefreshAction(AppComponentImpl owner) {
        this.host = owner;
    }

    @Override
    public final Object invoke() {
        AppComponentImpl.Companion companion = AppComponentImpl.Companion;
        ProfilePassportPresenter presenter = host.getPresenter();
        BuildersKt.d(PresenterScope.getScope(presenter), null, null, new DeletePassportCoroutine2(presenter, null), 3);
        return Unit.INSTANCE;
    }
}
