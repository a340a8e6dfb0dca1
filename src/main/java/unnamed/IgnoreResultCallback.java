/*
 * Function that casts its argument to DensityHolder.DensityScope, does nothing with it and returns
 * Unit; any other type throws ClassCastException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IgnoreResultCallback implements Function1 {
    public IgnoreResultCallback() {
    }

    @Override
    public final Object invoke(Object obj) {
        DensityHolder.DensityScope density = (DensityHolder.DensityScope) obj;
        return Unit.INSTANCE;
    }
}
