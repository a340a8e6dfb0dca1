/*
 * Error callback that takes a Throwable and returns Unit without rethrowing it; a null argument
 * throws NullPointerException.
 */
package unnamed;

import java.text.NumberFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IgnoreErrorFunction implements Function1 {
    @Override
    public final Object invoke(Object p1) {
        ((Throwable) p1).getClass();
        NumberFormat numberFormat = AppUtils.numberFormat;
        return Unit.INSTANCE;
    }
}
