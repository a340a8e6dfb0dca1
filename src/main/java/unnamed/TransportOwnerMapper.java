/*
 * Function mapping a TransportOwnerResponse to its transport owner; null input throws
 * NullPointerException and any other type throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import ru.syredex.android.common.network.response.TransportOwnerResponse;

public final class TransportOwnerMapper implements Function1 {
    public TransportOwnerMapper() {
    }

    @Override
    public final Object invoke(Object obj) {
        TransportOwnerResponse response = (TransportOwnerResponse) obj;
        response.getClass();
        return response.getTransportOwner();
    }

}
