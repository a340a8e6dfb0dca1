/*
 * Completion handler that completes the deferred value with Unit whether or not a throwable is
 * passed, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UnitResultConsumer implements Function1 {
    public final DeferredValue target;

    public UnitResultConsumer(DeferredValue deferred) {
        this.target = deferred;
    }

    @Override
    public final Object invoke(Object throwable) {
        Throwable throwable1 = (Throwable) throwable;
        Unit unit = Unit.INSTANCE;
        this.target.complete(unit);
        return unit;
    }
}
