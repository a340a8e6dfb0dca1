package unnamed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.syredex.android.common.entities.Sts;
import ru.syredex.android.profile.entities.TransportOwner;
import ru.syredex.android.profile.transport.sts.ProfileStsPresenter;

/**
 * Applies a loaded pair of STS and transport owner to the presenter.
 */
public final class StsLoadedHandler implements Function1 {

    public final ProfileStsPresenter presenter;

    public StsLoadedHandler(ProfileStsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj) {
        Pair<? extends Sts, ? extends TransportOwner> pair = (Pair) obj;
        ProfileStsPresenter presenter = this.presenter;
        PayMethodsView viewState = presenter.getViewState();
        String string = presenter.getApp().getString(R.string.profile_no_sts);
        viewState.showError(string);
        // Both values are stored and the loaded flag is set before navigation, so presenter state
        // is complete when the next screen opens.
        presenter.sts = (Sts) pair.getFirst();
        presenter.transportOwner = (TransportOwner) pair.getSecond();
        presenter.getResourceHelper().markLoaded(true);
        presenter.getNavigator().openNextScreen();
        return Unit.INSTANCE;
    }
}
