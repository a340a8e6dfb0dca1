/*
 * Accepts a Throwable, checks that it is non-null, discards it and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThrowableSink implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ((Throwable) obj).getClass();
        return Unit.INSTANCE;
    }
}
