/*
 * Handles a loaded (Sts, TransportOwner) pair for the profile STS screen. It shows the
 * profile_no_sts text through the view's showError, stores both parts of the pair on the
 * presenter, refreshes through the resource helper with true, and exits through the navigator.
 * Every collaborator is fetched from the presenter at call time.
 */
package unnamed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.syredex.android.R;
import ru.syredex.android.common.entities.Sts;
import ru.syredex.android.profile.entities.TransportOwner;
import ru.syredex.android.profile.transport.sts.ProfileStsPresenter;

public final class StsLoadedHandler implements Function1<Pair<Sts, TransportOwner>, Unit> {

    public final ProfileStsPresenter presenter;

    public StsLoadedHandler(ProfileStsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Unit invoke(Pair<Sts, TransportOwner> pair) {
        ProfileStsPresenter presenter = this.presenter;
        PayMethodsView viewState = presenter.getViewState();
        String string = presenter.getApp().getString(R.string.profile_no_sts);
        viewState.showError(string);
        // Both values are stored and the widgets refreshed before navigation, so presenter state
        // is complete when the next screen opens.
        presenter.setSts(pair.getFirst());
        presenter.setTransportOwner(pair.getSecond());
        presenter.getResourceHelper().refreshIfNotLoading(true);
        presenter.getNavigator().exit();
        return Unit.INSTANCE;
    }
}
