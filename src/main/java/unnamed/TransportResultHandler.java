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
        // Null key or bundle throws NullPointerException before anything else runs.
        requestKey.getClass();
        bundle.getClass();
        // The policies of the transport's plate are looked up again; a transport without a plate
        // is left as it is.
        this.fragment.getPresenter().refreshPolicies();
        return Unit.INSTANCE;
    }
}
