/*
 * Three-argument callback that ignores its error, value and context, cancels its owner on each
 * call and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public final class UnitErrorCallback implements TriFunction {
    public final CancellationTarget owner;

    public UnitErrorCallback(CancellationTarget owner) {
        this.owner = owner;
    }

    @Override // unnamed.TriFunction
    public final Object invoke3(Object obj, Object obj2, Object obj3) {
        // The casts still check the argument types, so a wrong type throws ClassCastException
        // before cancel runs.
        Throwable th = (Throwable) obj;
        Unit unit = (Unit) obj2;
        CoroutineContext coroutineContext = (CoroutineContext) obj3;
        this.owner.cancel();
        return Unit.INSTANCE;
    }
}
