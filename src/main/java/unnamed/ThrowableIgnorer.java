/*
 * Function that ignores its argument, reads AppUtils.numberFormat into an unused local, and
 * returns Unit.
 */
package unnamed;

import java.text.NumberFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThrowableIgnorer implements Function1 {
    /**
     * A single shared instance is enough because the function holds no state.
     */
    public static final ThrowableIgnorer INSTANCE = new ThrowableIgnorer();

    @Override
    public final Object invoke(Object obj) {
        NumberFormat numberFormat = AppUtils.numberFormat;
        return Unit.INSTANCE;
    }
}
