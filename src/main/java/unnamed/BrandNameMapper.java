/*
 * Kotlin Function1 that takes a BrandResponse and returns its brand list.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import ru.syredex.android.profile.transport.sts.model.entities.BrandResponse;

public final class BrandNameMapper implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        BrandResponse response = (BrandResponse)obj;
        // getClass() makes a null response fail here with NullPointerException before getBrands
        // runs.
        response.getClass();
        return response.getBrands();
    }
}
