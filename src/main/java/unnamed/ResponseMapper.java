/*
 * Function whose kind picks the mapping: kind 0 takes the transport out of a TransportResponse,
 * and any other kind wraps an Integer as a CacheTtl.Value.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import ru.syredex.android.common.network.response.TransportResponse;

public final class ResponseMapper implements Function1 {
    public final int kind;

    public ResponseMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                TransportResponse response = (TransportResponse) obj;
                return response.getTransport();
            default:
                Integer ttl = (Integer) obj;
                // The Integer is unboxed, so a null input throws NullPointerException.
                return new CacheTtl.Value(ttl.intValue());
        }
    }
}
