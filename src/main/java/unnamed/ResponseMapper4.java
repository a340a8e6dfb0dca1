/*
 * Function whose behavior is chosen by id. Id 0 ignores its Void input and returns
 * ResponseConstants.EMPTY. Any other id takes a DlResponse and returns its dl value.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import ru.syredex.android.common.network.response.DlResponse;

public final class ResponseMapper4 implements Function1 {
    public final int id;

    public ResponseMapper4(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                Void p0 = (Void) obj;
                return ResponseConstants.EMPTY;
            default:
                DlResponse p02 = (DlResponse) obj;
                // Calling getClass throws a NullPointerException here if the response is null.
                p02.getClass();
                return p02.getDl();
        }
    }
}
