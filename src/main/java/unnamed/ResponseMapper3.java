/*
 * Single-argument function with two behaviours chosen by mode: extracting the transport from a
 * response, or creating a DocumentHolder for a parent ViewGroup.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;

import ru.syredex.android.common.network.response.TransportResponse;

public final class ResponseMapper3 implements Function1 {
    public final int mode;

    public ResponseMapper3(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object p0) {
        // Mode 0 expects a TransportResponse and any other mode a ViewGroup; a null argument
        // throws NullPointerException in either.
        switch (this.mode) {
            case 0:
                {
                    TransportResponse transportResponse = (TransportResponse) p0;
                    transportResponse.getClass();
                    return transportResponse.getTransport();
                }
            default:
                {
                    ViewGroup viewGroup = (ViewGroup) p0;
                    viewGroup.getClass();
                    return new DocumentHolder<>(viewGroup);
                }
        }
    }
}
