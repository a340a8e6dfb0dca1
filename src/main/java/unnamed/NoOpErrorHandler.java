/*
 * Singleton error callback that null-checks the Throwable, reads AppUtils.numberFormat and
 * otherwise drops the error, returning Unit.
 */
package unnamed;

import java.text.NumberFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpErrorHandler implements Function1 {
    public static final NoOpErrorHandler INSTANCE;

    static {
        NoOpErrorHandler noOpErrorHandler = new NoOpErrorHandler();
        INSTANCE = noOpErrorHandler;
    }

    @Override
    public final Object invoke(Object o) {
        ((Throwable) o).getClass();
        NumberFormat numberFormat = AppUtils.numberFormat;
        return Unit.INSTANCE;
    }
}
