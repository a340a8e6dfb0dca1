/*
 * Function that returns the tax from a TaxResponse; any other argument type fails the cast.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import ru.syredex.android.common.network.response.TaxResponse;

public final class TaxResponseMapper implements Function1 {
    @Override
    public final Object invoke(Object o) {
        TaxResponse response = (TaxResponse) o;
        return response.getTax();
    }
}
