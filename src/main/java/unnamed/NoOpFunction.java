/*
 * Function1 that ignores its argument and always returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpFunction implements Function1 {
    @Override
    public Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
