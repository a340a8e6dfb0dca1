package unnamed;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.profile.entities.Transport;
import ru.syredex.android.profile.transport.ProfileTransportPresenter;

public final class TransportResultHandler implements Function2 {
    public final ProfileTransportFragment fragment;

    public TransportResultHandler(ProfileTransportFragment profileTransportFragment) {
        this.fragment = profileTransportFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        String requestKey = (String) obj;
        Bundle bundle = (Bundle) obj2;
        ProfileTransportFragment.Companion companion = ProfileTransportFragment.Companion;
        // Null key or bundle throws NullPointerException before anything else runs.
        requestKey.getClass();
        bundle.getClass();
        ProfileTransportPresenter presenter = this.fragment.getPresenter();
        // A fetch starts only when the presenter holds a transport whose plate number is non-empty
        // after AppUtils.removeWhitespace. Otherwise the result is ignored.
        Transport transport = presenter.transport;
        if (transport != null) {
            String removeWhitespace = AppUtils.removeWhitespace(transport.getPlateNumber());
            if (removeWhitespace.length() != 0) {
                // The launched block gets the processed plate string, not the raw one.
                CoroutineBuilders.launchDefault(PresenterScopes.of(presenter), null, null, new FetchPoliciesBlock(presenter, removeWhitespace, null), 3);
            }
        }
        return Unit.INSTANCE;
    }
}
