/*
 * No-argument callback that tells the transport presenter's view to reset its state, then returns
 * Unit. The presenter is fixed at construction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.syredex.android.profile.transport.ProfileTransportPresenter;

public final class ResetViewStateAction implements Function0 {
    public final ProfileTransportPresenter presenter;

    public ResetViewStateAction(ProfileTransportPresenter profileTransportPresenter) {
        this.presenter = profileTransportPresenter;
    }

    @Override
    public final Object invoke() {
        ((ProfileTransportView) this.presenter.getViewState()).resetState();
        return Unit.INSTANCE;
    }
}
