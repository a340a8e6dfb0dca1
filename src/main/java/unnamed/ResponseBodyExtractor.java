/*
 * Function that takes a TransportResponse, throws NullPointerException on null, and returns its
 * transport value.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import ru.syredex.android.common.network.response.TransportResponse;

public final class ResponseBodyExtractor implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        TransportResponse transportResponse = (TransportResponse) obj;
        transportResponse.getClass();
        return transportResponse.getTransport();
    }
}
